package cn.selvarel.asn1.objects.ids.cipher;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * 对称算法标识
 */
public final class CipherOids
{
    /** AES-128, CBC模式 */
    public static final ASN1ObjectIdentifier AES = NISTObjectIdentifiers.id_aes128_CBC;

    /** DES, CBC模式 */
    public static final ASN1ObjectIdentifier DES = OIWObjectIdentifiers.desCBC;

    /** 流密码(RC4)，无初始向量 */
    public static final ASN1ObjectIdentifier STREAM_CIPHER = PKCSObjectIdentifiers.rc4;

    private CipherOids()
    {
    }
}
