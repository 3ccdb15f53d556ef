package cn.selvarel.provider.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;

/**
 * 摘要算法标识
 */
public final class DigestOids
{
    public static final ASN1ObjectIdentifier sm3 = GMObjectIdentifiers.sm3;

    public static final ASN1ObjectIdentifier sha1 = OIWObjectIdentifiers.idSHA1;

    public static final ASN1ObjectIdentifier sha256 = NISTObjectIdentifiers.id_sha256;

    private DigestOids()
    {
    }
}
