/*
 * Binds the native library tbc and exposes its key store operations as native methods on one
 * shared instance, created when the class loads. Key pairs are identified by an int keyId, several
 * calls also take PIN and device id strings, and every call returns its result as a String.
 */
package cn.galsara.topesa;

class INativeBridge
{
    /**
     * 单例实例
     */
    private static INativeBridge instance = new INativeBridge();

    //类加载时调用
    static
    {
        // If the library cannot be found or linked, class initialisation fails with
        // UnsatisfiedLinkError and no member of this class can be used.
        System.loadLibrary("tbc");
    }

    /**
     * The instance already exists once the class has loaded, so every call returns the same
     * object.
     */
    public static synchronized INativeBridge getInstance()
    {
        return instance;
    }

    private INativeBridge()
    {}

    //接口函数
    public native String genKey(String keyAlgorithm, String pinHash, String deviceId); //生成密钥对
    public native String getKeyInfoByKeyId(int keyId); //根据keyId找密钥信息
    public native String getCertByKeyPairsID(int keyId); //根据keyId找证书
    public native String getPubKeyByKeyPairsId(int keyId); //根据keyId找公钥
    public native String getKeyPairsIdByPubKey(String pubKey); //根据公钥找keyId
    public native String getKeyPairsIdByCert(String cert); //根据证书找keyId
    public native String importCert(int keyId, String cert); //导入证书
    public native String deleteCert(int keyId); //删除证书
    /**
     * Key material, parameters and PIN all cross the native boundary as strings.
     */
    public native String importPrivateKey(String signCert, String encPublicKey, //导入私钥
                                          String keyAlgorithm, String sealedKey,
                                          String iv, String cipherAlg,
                                          String encryptedPrivateKey, String pin,
                                          String deviceId);
    public native String listAllKeyPairsID(); //列举keyId
    public native String setSysDbPath(String path);
    public native String signRaw(int keyid, String data, String pin, String hash, String deviceId); //签名
    public native String decryptRaw(int keyid, String data, String pin, String deviceId); //解密
    public native String verifyPinKeyStroe(int keyid, String pin); //校验pin码
    public native String changePin(String oldPin, String newPin,
                                        String deviceId, int keyId); //修改pin码
    public native String selectDeviceId();
    public native String insertDeviceId(String deviceId);
}
