package cn.selvarel.provider.engine;

import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.SignatureException;

/**
 * SM2 验签（SM3摘要，缺省用户标识）
 */
public class Sm2SignatureVerifier
{
    private final SM2Signer signer = new SM2Signer();

    private ECPublicKeyParameters key;

    /** 非EC公钥抛出 InvalidKeyException */
    public void init(PublicKey publicKey)
        throws InvalidKeyException
    {
        key = (ECPublicKeyParameters) ECUtil.generatePublicKeyParameter(publicKey);
        signer.init(false, key);
    }

    /**
     * 验证签名。
     *
     * @param signature DER编码的签名值 SEQUENCE { r, s }
     * @param data 原文
     * @return 签名与原文不符时返回 false
     * @exception SignatureException 签名值不是合法的DER编码时抛出
     */
    public boolean verify(byte[] signature, byte[] data)
        throws SignatureException
    {
        try
        {
            StandardDSAEncoding.INSTANCE.decode(key.getParameters().getN(), signature);
        }
        catch (IOException | IllegalArgumentException e)
        {
            throw new SignatureException("malformed SM2 signature", e);
        }
        signer.update(data, 0, data.length);
        return signer.verifySignature(signature);
    }
}
