package cn.galsara.topesa;

/**
 * 错误码定义。
 *
 * SDK自身的错误在 0x0A000000 区段，本地密钥库(native)返回的错误码映射到 0x0B000000 区段。
 */
public final class TCAErrCode {
    // 参数、配置
    public static final int ERR_PARAMETER = 0x0A000001;
    public static final int ERR_JSON_PARSING = 0x0A000002;
    public static final int ERR_KEYSTORE_NAME = 0x0A000003;
    public static final int ERR_DUPLICATE_KSNAME = 0x0A000004;
    public static final int ERR_FILE_MKDIRS = 0x0A000005;
    public static final int ERR_NOTFIND_CERTSTORE = 0x0A000006;
    public static final int ERR_NOTFIND_PROVIDER = 0x0A000007;
    public static final int ERR_NOTFIND_KEYUSAGE = 0x0A000008;
    public static final int ERR_STR_ENCODING = 0x0A000009;
    public static final int ERR_STREAM = 0x0A00000A;
    // 授权
    public static final int ERR_LICENSE = 0x0A000101;
    public static final int ERR_CERT_UNLIC = 0x0A000102;
    public static final int ERR_DEVICE_ID = 0x0A000103;
    // 证书
    public static final int ERR_CONV_CERT = 0x0A000201;
    public static final int ERR_ENCODECERT = 0x0A000202;
    public static final int ERR_CERT_ENCODING = 0x0A000203;
    public static final int ERR_CERT_PARSINGERR = 0x0A000204;
    public static final int ERR_CERT_NOTYETVALID = 0x0A000205;
    public static final int ERR_CERT_EXCEPTION = 0x0A000206;
    public static final int ERR_CERT_SIGNATRUE = 0x0A000207;
    public static final int ERR_CERT_CSRTOPEM = 0x0A000208;
    // 密钥与密码运算
    public static final int ERR_INVALID_KEY = 0x0A000301;
    public static final int ERR_INVALID_ALGPARAMET = 0x0A000302;
    public static final int ERR_NOFOUND_PRIKEY = 0x0A000303;
    public static final int ERR_NEED_VERIFY_PIN = 0x0A000304;
    public static final int ERR_ILLEGAL_BLOCK = 0x0A000305;
    public static final int ERR_BAD_PADDING = 0x0A000306;
    public static final int ERR_PLAIN_RUNAWAY = 0x0A000307;
    public static final int ERR_OPERATORCREATION = 0x0A000308;
    // PKCS#7
    public static final int ERR_CONTENTTYPE = 0x0A000401;
    public static final int ERR_BAD_PKCS7TYPE = 0x0A000402;
    public static final int ERR_CMS_BADSIGN = 0x0A000403;
    public static final int ERR_GENERATE_ENVELOPDATA = 0x0A000404;
    public static final int ERR_DEC_PKCS7 = 0x0A000405;
    public static final int ERR_PKCS7_NORECIPIENT = 0x0A000406;
    public static final int ERR_PKCS7_DECRYPT_NOCERT = 0x0A000407;
    public static final int ERR_PKCS7_NOSIGNER = 0x0A000408;
    public static final int ERR_PKCS7_VERIFY_NOPLAIN = 0x0A000409;
    public static final int ERR_PKCS7_VERIFY_NOCERT = 0x0A00040A;
    public static final int ERR_PKCS7_VERIFY_FAILD = 0x0A00040B;
    public static final int ERR_PKCS7_ATTR_ERR = 0x0A00040C;
    public static final int ERR_PKCS7_NOFOUND_CT = 0x0A00040D;
    public static final int ERR_PKCS7_NOFOUND_ST = 0x0A00040E;
    public static final int ERR_PKCS7_NOFOUND_MD = 0x0A00040F;
    public static final int ERR_PKCS7_MD_VERIFY = 0x0A000410;

    private static final int NATIVE_BASE = 0x0B000000;

    private TCAErrCode() {
    }

    /** 本地密钥库的返回码(非0)转换为SDK错误码。 */
    public static int genNativeRetCode(int nativeRet) {
        return NATIVE_BASE | (nativeRet & 0x00FFFFFF);
    }
}
