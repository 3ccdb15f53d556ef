/*
 * Static helpers that DigestCalculator, PinRegistry, NativeCertApi and SignedCertFile call into.
 * Certificates are parsed from PEM or DER through one shared BouncyCastle certificate factory.
 * buildSignedData assembles CMS SignedData from signer generators built by
 * createSignerInfoGenerator, whose digests come from a DigestCalculator. Signatures are created
 * against the bcProvider instance, Base64 and hex conversions wrap the BouncyCastle encoders, and
 * the SHA-1, SHA-256 and SM3 helpers all run through runDigest with a new digest object per call.
 */
package cn.galsara.topesa;

import cn.selvarel.provider.cipher.CipherWrapper;
import cn.selvarel.provider.engine.Sm2SignatureVerifier;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.SignerInfoGeneratorBuilder;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.jcajce.provider.asymmetric.ec.GMCipherSpi;
import org.bouncycastle.jcajce.provider.asymmetric.rsa.CipherSpi;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jcajce.provider.asymmetric.x509.CertificateFactory;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.util.CollectionStore;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.util.List;

final class CertUtil {
    //~ Static fields/initializers -------------------------------------------------------------------------------------

    private static CertificateFactory certFactory = new CertificateFactory();
    /**
     * The provider object is passed straight to getInstance, so it works without being registered
     * in the global Security provider list.
     */
    static final Provider bcProvider = new BouncyCastleProvider();

    //~ Methods --------------------------------------------------------------------------------------------------------

    static X509Certificate parseCertPem(String pem) throws CertApiException {

        // Removes the armour lines and line breaks so that only the Base64 body reaches the
        // decoder.
        String base64 = pem.replaceAll("-----BEGIN CERTIFICATE-----", "")
                           .replaceAll("-----END CERTIFICATE-----", "")
                           .replaceAll("\r", "")
                           .replaceAll("\n", "");
        return parseCert(Base64.decode(base64));
    }

    static X509Certificate parseCert(byte[] cert) throws CertApiException {
        X509Certificate ret = null;
        try {
            ret = (X509Certificate) certFactory.engineGenerateCertificate(new ByteArrayInputStream(cert));
            // A null result gets the same ERR_CONV_CERT code as a parse failure, so callers see
            // one error for both cases.
            if (ret == null) {
                throw new CertApiException(TCAErrCode.ERR_CONV_CERT);
            }

        } catch (CertificateException e) {
            throw new CertApiException(TCAErrCode.ERR_CONV_CERT, e);
        }
        return ret;
    }
    
    /**
     * Each byte becomes two hex characters, so a 32-byte SHA-256 value turns into a 64-character
     * string.
     */
    public static String toHex(byte[] data) {
        return new String(Hex.encode(data));
    }


    static String keyFingerprint(PublicKey key) throws CertApiException {
        // Fingerprint is hex of SHA-256 over the encoded key, so it changes if the encoding
        // form differs.
        return toHex(hashSha256(key.getEncoded()));
    }

    /**
     * 组装签名者和证书集合后处理给定的数据。
     */
    public static CMSSignedData buildSignedData(byte[] content,
                                  List<SignerInfoGenerator> signers,
                                  List<X509CertificateHolder> certs,
                                  List<X509CRLHolder> crls,
                                  boolean  encapsulate) throws CMSException {
        // Certificates and CRLs are optional: a null or empty list is skipped. The signers list
        // must be non-null, because it is iterated unconditionally.
        CMSSignedDataGenerator builder = new CMSSignedDataGenerator();
        if (certs != null && !certs.isEmpty()) {
            builder.addCertificates(new CollectionStore<X509CertificateHolder>(certs));
        }
        if (crls != null && !crls.isEmpty()) {
            builder.addCRLs(new CollectionStore<X509CRLHolder>(crls));
        }
        for (SignerInfoGenerator signer: signers) {
            builder.addSignerInfoGenerator(signer);
        }

        // With encapsulate true, the content bytes are embedded in the SignedData. With false,
        // only the signatures over them are produced, as a detached signature.
        return builder.generate(new CMSProcessableByteArray(content), encapsulate);

    }

    /**
     * 由证书标识、签名组件和摘要算法名构建签名者对象。
     */
    static SignerInfoGenerator createSignerInfoGenerator(X509Certificate cert, ContentSigner signer,
                                                                                String digestAlg,
                                                                                boolean withSignedAttributes) throws OperatorCreationException, CertificateEncodingException {
        // Identity is issuer name plus serial number taken from the certificate.
        DigestCalculator digestCalculator = new DigestCalculator(digestAlg);
        // Signed attributes: content type, signing time and message digest, the three Pkcs7.verify checks.
        return new SignerInfoGeneratorBuilder(digestAlgId -> digestCalculator).setDirectSignature(!withSignedAttributes)
                .setSignedAttributeGenerator(params -> new DefaultSignedAttributeTableGenerator().getAttributes(params)
                        .remove(CMSAttributes.cmsAlgorithmProtect))
                .build(signer, new JcaX509CertificateHolder(cert));
    }




    /** 按名字选择摘要算法，不认识的名字按SHA1处理。 */
    public static Signature digestByName(String digestAlgo) {
        // Every branch returns an RSA Signature from bcProvider for the chosen digest. Names match
        // ignoring case, so "sha256" yields SHA256withRSA, while "SM3" falls through to
        // SHA1withRSA. A null name throws NullPointerException.
        if (digestAlgo.equalsIgnoreCase("SHA1")) {
           return rsaSignature("SHA1withRSA");
        } else if (digestAlgo.equalsIgnoreCase("SHA256")) {
           return rsaSignature("SHA256withRSA");
        } else if (digestAlgo.equalsIgnoreCase("MD5")) {
           return rsaSignature("MD5withRSA");
        } else {
           return rsaSignature("SHA1withRSA");
        }
    }

    /** 公钥算法名；SM2曲线上的EC公钥名为SM2。 */
    static String keyAlgorithm(PublicKey key) {
        // For an EC key on a named curve, the algorithm parameters are the curve OID, so comparing
        // them with sm2p256v1 separates SM2 keys from other EC keys. An RSA key carries a NULL
        // parameter and keeps its own algorithm name, for example "RSA".
        ASN1Encodable curve = SubjectPublicKeyInfo.getInstance(key.getEncoded()).getAlgorithm().getParameters();
        return GMObjectIdentifiers.sm2p256v1.equals(curve) ? "SM2" : key.getAlgorithm();
    }

    private static Signature rsaSignature(String name) {
        try {
            // The names passed in are fixed constants, so NoSuchAlgorithmException is rethrown as
            // an unchecked IllegalStateException instead of being forced on callers.
            return Signature.getInstance(name, bcProvider);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }


    public static Sm2SignatureVerifier newSignatureVerifier() {
        return new Sm2SignatureVerifier();
    }

    public static CipherWrapper newSm2Cipher() {
        return new CipherWrapper(
            new GMCipherSpi.SM2(), null
        );
    }
    public static CipherWrapper newRsaCipher() {
        
        // RSA here uses PKCS#1 v1.5 padding on top of a blinded RSA engine.
        return new CipherWrapper(
            new CipherSpi(
                new PKCS1Encoding(
                    new RSABlindedEngine()
                )
            ), null
        );
        
    }

    public static String toBase64(byte[] data) throws CertApiException {
        try {
            // Base64 output is plain ASCII, so reading it as UTF-8 gives the same text. The
            // checked encoding exception maps to ERR_STR_ENCODING.
            return new String(Base64.encode(data), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new CertApiException(TCAErrCode.ERR_STR_ENCODING, e);
        }
    }
    public static byte[] fromBase64(String data) {
        return Base64.decode(data);
    }

    /**
     * Output lengths: SHA-1 gives 20 bytes, SHA-256 and SM3 give 32.
     */
    public static byte[] hashSha1(byte[] data) throws CertApiException {
        return runDigest(data, new SHA1Digest());
    }
    public static byte[] hashSha256(byte[] data) throws CertApiException {
        return runDigest(data, new SHA256Digest());
    }
    public static byte[] hashSm3(byte[] data) throws CertApiException {
        return runDigest(data, new SM3Digest());
    }

    /** SM2签名预处理：SM3(Z || data)，Z 由缺省用户标识和公钥算出。 */
    static byte[] hashSm3(byte[] data, ECPublicKey key) throws InvalidKeyException {
        SM3Digest digest = new SM3Digest();
        SM2Signer signer = new SM2Signer(digest);
        // The signer is initialised in verify mode because only the public key is needed to
        // compute Z. No signature is ever produced or checked.
        signer.init(false, ECUtil.generatePublicKeyParameter(key));
        // The signer feeds Z and then the data into the digest it was given.
        signer.update(data, 0, data.length);
        // Finishing the shared digest directly yields SM3(Z || data), 32 bytes, which the signer
        // would otherwise consume internally.
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    private static byte[] runDigest(byte[] data, Digest digest) throws CertApiException {

        // Callers pass a new digest each time, so no state carries over between calls, and doFinal
        // resets the digest anyway.
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
