/*
 * Parses the bridge's semicolon-separated reply of return code, value type and value. A non-zero
 * code becomes a CertApiException. Otherwise exactly one of intValue or strValue is filled and the
 * other keeps its default.
 */
package cn.galsara.topesa;

/**
 * Parse the result string returned by native.
 */
final class NativeResult {
    
    String strValue;
    int intValue;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    NativeResult(String nativeRetStr) throws CertApiException {

        // 以分号分隔：返回码、值类型、值
        String[] items = nativeRetStr.split(";");

        int ret = Integer.valueOf(items[0].substring(3));
        if (ret != 0) {
            throw new CertApiException(TCAErrCode.genNativeRetCode(ret));
        }

        if (items[1].equals("t=int")) {
            intValue = Integer.valueOf(items[2].substring(2));
        } else {
            strValue = items[2].substring(2);
        }
    }

}
