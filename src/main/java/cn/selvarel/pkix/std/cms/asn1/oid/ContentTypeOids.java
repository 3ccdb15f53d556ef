package cn.selvarel.pkix.std.cms.asn1.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * PKCS#7 内容类型标识：RSA体系(PKCS#7)和SM2体系(GM/T 0010)。
 */
public final class ContentTypeOids
{
    public static final ASN1ObjectIdentifier signedData = PKCSObjectIdentifiers.signedData;
    public static final ASN1ObjectIdentifier envelopedData = PKCSObjectIdentifiers.envelopedData;
    public static final ASN1ObjectIdentifier signedAndEnvelopedData = PKCSObjectIdentifiers.signedAndEnvelopedData;
    public static final ASN1ObjectIdentifier digestedData = PKCSObjectIdentifiers.digestedData;
    public static final ASN1ObjectIdentifier encryptedData = PKCSObjectIdentifiers.encryptedData;

    private static final ASN1ObjectIdentifier sm2Content = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2");
    public static final ASN1ObjectIdentifier sm2SignedData = sm2Content.branch("2");
    public static final ASN1ObjectIdentifier sm2EnvelopedData = sm2Content.branch("3");
    public static final ASN1ObjectIdentifier sm2SignedAndEnvelopedData = sm2Content.branch("4");
    public static final ASN1ObjectIdentifier sm2EncryptedData = sm2Content.branch("5");
    /** GM/T 0010 没有摘要数据类型，沿用 PKCS#7 的标识 */
    public static final ASN1ObjectIdentifier sm2DigestedData = digestedData;

    private ContentTypeOids()
    {
    }
}
