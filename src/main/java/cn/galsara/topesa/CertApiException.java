/*
 * Checked exception that carries an integer error code and uses that code, formatted as
 * hexadecimal, as its message.
 */
package cn.galsara.topesa;

/**
 * 证书服务异常
 */
@SuppressWarnings("serial")
public final class CertApiException extends Exception
{
    
    /**
     * 初始化错误码
     */
    protected int _errCode = 0xFF000000;
    
    /** 错误码构造函数 */
    public CertApiException(int errCode)
    {
        super(errCode2Str(errCode));
        this._errCode = errCode;
    }
    
    /** 嵌套构造函数 */
    public CertApiException(int errCode, Throwable cause)
    {
        super(errCode2Str(errCode), cause);
        this._errCode = errCode;
    }
    
    /** 错误码获取函数 */
    public Integer getErrCode()
    {
        return this._errCode;
    }
    
    private static String errCode2Str(int errCode)
    {
        // Upper-case hex, right-aligned in sixteen characters: 255 gives fourteen spaces then FF,
        // and -1 gives eight spaces then FFFFFFFF, because %X prints a negative int in two's
        // complement.
        return String.format("%16X", errCode);
    }
    
}
