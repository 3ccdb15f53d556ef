/*
 * Keeps PIN hashes in a static in-memory HashMap. The key is CertUtil.keyFingerprint, the hex
 * SHA-256 of the public key encoding, and each value is the hex SHA-1 of the UTF-8 PIN. setPin
 * stores or overwrites an entry, and getPin returns it only after hasPin confirms it exists.
 * clearPinIfMismatch compares a candidate PIN's hash with the stored one and drops the entry on a
 * mismatch. The certificate overloads just use the certificate's public key, so a key and its
 * certificate share one entry.
 */
package cn.galsara.topesa;

import java.io.UnsupportedEncodingException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

/**
 * PIN码的生命周期管理
 * 
 * 当前实现是仅在内存中保存。
 */
final class PinRegistry {
    //~ Static fields/initializers -------------------------------------------------------------------------------------

    private static Map<String, String> pinByKey = new HashMap<String, String>();

    //~ Methods --------------------------------------------------------------------------------------------------------
    /**
     * 获取对某个密钥缓存的PIN码。
     *
     * @return PIN的SHA1值的十六进制字符串。
     * @exception CertApiException 没有登记这个密钥的PIN时抛出。
     */
    static String getPin(PublicKey key) throws CertApiException {
        if (!hasPin(key)) {
            throw new CertApiException(TCAErrCode.ERR_NEED_VERIFY_PIN);
        }
        // The fingerprint is recomputed after hasPin, so each call hashes the key encoding twice.
        String keyFingerprint = CertUtil.keyFingerprint(key);
        return pinByKey.get(keyFingerprint);
    }
    
    static boolean hasPin(PublicKey key) throws CertApiException {
        String keyFingerprint = CertUtil.keyFingerprint(key);
        return pinByKey.containsKey(keyFingerprint);
    }
    /**
     * 登记一个密钥的PIN码信息。
     *
     * 我们缓存PIN，采用的是它的SHA1值，不保存明文。
     */
    static void setPin(PublicKey key, String password) throws CertApiException {
        try {
            String keyFingerprint = CertUtil.keyFingerprint(key);
            // Only a hex SHA-1 of the UTF-8 pin is kept; a second call for the same key
            // overwrites it.
            String encodedPwd = CertUtil.toHex(CertUtil.hashSha1(password.getBytes("utf-8")));
            pinByKey.put(keyFingerprint, encodedPwd);
        } catch (UnsupportedEncodingException e) {
            throw new CertApiException(TCAErrCode.ERR_STR_ENCODING, e);
        }
    }

    /** refer to PinRegistry.setPin(PublicKey, String) */
    static void setPin(X509Certificate cert, String password) throws CertApiException {
       setPin(cert.getPublicKey(), password);
    }

    /** refer to clearPinIfMismatch(PublicKey, String) */
    static boolean  clearPinIfMismatch(X509Certificate cert, String password) throws CertApiException {
        return clearPinIfMismatch(cert.getPublicKey(), password);
    }


    /** 如果PIN与以前登记过的不一样就清除登记信息，同时返回true；没有登记过时也返回true.
     */
    static boolean clearPinIfMismatch(PublicKey publicKey, String password) throws CertApiException {
        try {
            if (!hasPin(publicKey)) {
                return true;
            }

            String oldencPwd = getPin(publicKey);
            String newencPwd = CertUtil.toHex(CertUtil.hashSha1(password.getBytes("utf-8")));
            // Both sides come from the same toHex over SHA-1, so string equality compares the
            // hashes. For example, with a stored hash of "1234", checking "1234" keeps the entry
            // and returns false, while checking "0000" removes it and returns true.
            if (oldencPwd.equals(newencPwd)) {
                return false;
            }
            pinByKey.remove(CertUtil.keyFingerprint(publicKey));
            return true;

        } catch (UnsupportedEncodingException e) {
            throw new CertApiException(TCAErrCode.ERR_STR_ENCODING, e);
        }
    }
}
