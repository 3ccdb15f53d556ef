/*
 * Adapts the package's digests to BouncyCastle's DigestCalculator interface for CMS signing. The
 * signer writes content into getOutputStream and then calls getDigest, which hashes the buffered
 * bytes with SHA-1, SHA-256 or SM3 through CertUtil. getAlgorithmIdentifier reports the matching
 * OID from Algorithm.getOid. The algorithm is fixed once, by the constructor, through
 * Algorithm.fromName.
 */
package cn.galsara.topesa;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * 将摘要算法的指定声明和摘要计算统一起来，不存在线程安全的考虑。
 */
class DigestCalculator implements org.bouncycastle.operator.DigestCalculator {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private Algorithm algorithm = Algorithm.SHA1;
    /**
     * Accumulates all written data in memory until getDigest() is called; it is never reset, so reuse
     * digests old plus new content.
     */
    private ByteArrayOutputStream buffer  = new ByteArrayOutputStream();

    //~ Constructors ---------------------------------------------------------------------------------------------------

    public DigestCalculator(String algoritm) {
        // The constructor always replaces the SHA1 default. A name such as
        // "SHA256WithRSAEncryption" resolves to SHA256withRSA, which getDigest does not handle, so
        // it answers with null.
        this.algorithm = Algorithm.fromName(algoritm);
    }

    //~ Methods --------------------------------------------------------------------------------------------


    @Override
    public AlgorithmIdentifier getAlgorithmIdentifier() {
        // 摘要算法标识，由算法的OID构建
        return new AlgorithmIdentifier(new ASN1ObjectIdentifier(Algorithm.getOid(algorithm)));
    }

    /**
     * 待计算摘要的内容写入这个流。
     */
    @Override
    public OutputStream getOutputStream() {
        return buffer;
    }

    /**
     * 对已写入的内容计算摘要；不支持的算法返回null。
     */
    @Override
    public byte[] getDigest() {
        byte[] content = buffer.toByteArray(); 
        try {
	        switch (algorithm) {
	        case SM3:
	            return CertUtil.hashSm3(content);
	        case SHA1:
	            return CertUtil.hashSha1(content);
	        case SHA256:
	            return CertUtil.hashSha256(content);
	        default:
	            return null;
            }
        } catch (CertApiException e) {
            // The interface method declares no checked exceptions, so CertApiException is rethrown
            // wrapped in a RuntimeException.
            throw new RuntimeException("CertApiException Error : " + e.getMessage(), e);
        }
    }
}
