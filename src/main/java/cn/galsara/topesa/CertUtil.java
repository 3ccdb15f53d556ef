package cn.galsara.topesa;

import cn.a.a.a.l_2;
import cn.a.a.a.n.s;
import cn.a.a.d.h_2;
import cn.b.a.a.a.b.y;
import cn.b.c.d.q;
import cn.b.c.d.w;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

final class CertUtil {
    //~ Static fields/initializers -------------------------------------------------------------------------------------

    private static w certFactory = new w();
    /**
     * Declared but never read or assigned in this class.
     */
    private static cn.b.c.d.a cachedSigner = null;
    private static cn.b.c.d.a cachedAltSigner = null;

    //~ Methods --------------------------------------------------------------------------------------------------------

    static X509Certificate parseCertPem(String pem) throws CertApiException {

        // Strips PEM armour and line breaks; any other whitespace is left for the Base64 decoder
        // to handle.
        String base64 = pem.replaceAll("-----BEGIN CERTIFICATE-----", "")
                           .replaceAll("-----END CERTIFICATE-----", "")
                           .replaceAll("\r", "")
                           .replaceAll("\n", "");
        return parseCert(cn.a.a.i.a.a.b(base64));
    }

    static X509Certificate parseCert(byte[] cert) throws CertApiException {
        X509Certificate ret = null;
        try {
            InputStream certstream = new ByteArrayInputStream(cert);

            Certificate c = certFactory.engineGenerateCertificate(certstream);
            ret = (X509Certificate) c;
            // Guards against the factory returning null for empty input instead of throwing.
            if (ret == null) {
                throw new CertApiException(TCAErrCode.ERR_CONV_CERT);
            }

        } catch (CertificateException e) {
            throw new CertApiException(TCAErrCode.ERR_CONV_CERT, e);
        }
        return ret;
    }
    
    public static String encodeToString(byte[] cipher) {
        return new String(cn.a.a.i.a.d.a(cipher));
    }


    static String keyFingerprint(PublicKey key) throws CertApiException {
        // Fingerprint is Base64 of SHA-256 over the encoded key, so it changes if the encoding
        // form differs.
        return encodeToString(hashSha256(key.getEncoded()));
    }

    /**
     * 组装签名者和证书集合后处理给定的数据。
     */
    public static cn.b.a.a.a.b.l buildVerifier(byte[] msgDigest,
                                  List<y> signers,
                                  List<cn.a.a.b.c> caCerts,
                                  List<cn.a.a.b.b> signerCerts,
                                  boolean  isPlain) throws cn.a.a.c.e {
        cn.b.a.a.a.b.m builder = new cn.b.a.a.a.b.m();
        // Null or empty certificate lists are skipped rather than added as empty stores.
        if (caCerts != null && !caCerts.isEmpty()) {
            builder.a(new cn.a.a.i.c(caCerts));
        }
        if (signerCerts != null && !signerCerts.isEmpty()) {
            builder.b(new cn.a.a.i.c(signerCerts));
        }
        // Signers must not be null; every entry is added in list order.
        for (y signer: signers) {
            builder.a(signer);
        }

        return builder.a(new cn.b.a.a.a.b.i(msgDigest), isPlain);

    }

    /**
     * 由证书标识、签名组件和摘要算法名构建签名者对象。
     */
    static y createVerifierProvider(X509Certificate cert, cn.a.a.g.b issuerCert,
                                                                                String digestAlg,
                                                                                boolean isPlain) throws cn.a.a.g.h {
        // Identity is issuer name plus serial number taken from the TBS structure.
        cn.a.a.a.a.h issuerAndSerial = buildCertIdentity(cert);
        cn.a.a.a.a.y issuerProvider = new cn.a.a.a.a.y(issuerAndSerial);
        cn.b.a.a.a.d.a.a parallelCOpFactory = new cn.b.a.a.a.d.a.a();
        // The factory is configured but not used in the returned object.
        parallelCOpFactory.a();
        DigestCalculator csp = new DigestCalculator(digestAlg);
        // The flag is inverted: a plain signature passes false.
        return new y(issuerProvider, issuerCert, csp, !isPlain);
    }

    /**
     * 读出X509Certificate中的TBSCertificate结构。
     */
    private static s getTbsStructure(X509Certificate cert) {
        try {
            return s.a(
                      l_2.a(cert.getTBSCertificate()));
        } catch (Exception e) {
            // Any parsing failure is rethrown unchecked with the original cause dropped.
            throw new IllegalArgumentException("can't extract TBS structure from this cert");
        }
    }

    /**
     * 由证书的TBS结构构建证书标识。
     */
    private static cn.a.a.a.a.h buildCertIdentity(X509Certificate cert) {
        s tbsCert = getTbsStructure(cert);
        return new cn.a.a.a.a.h(cn.a.a.a.m.c.a(
                                    tbsCert.h()),
                                tbsCert.f().e());
    }




    /** 按名字选择摘要算法，不认识的名字按SHA1处理。 */
    public static cn.a.a.e.b.l digestByName(String digestAlgo) {
        if (digestAlgo.equalsIgnoreCase("SHA1")) {
           return new cn.a.a.e.b.l.b();
        } else if (digestAlgo.equalsIgnoreCase("SHA256")) {
           return new cn.a.a.e.b.l.c();
        } else if (digestAlgo.equalsIgnoreCase("MD5")) {
           return new cn.a.a.e.b.l.a();
        } else {
           // Unrecognised names, but not null, silently get SHA-1.
           return new cn.a.a.e.b.l.b();
        }
    }


    public static cn.b.c.d.o newSignatureVerifier() {
        return new cn.b.c.d.o();
    }

    public static cn.b.c.d.a newCipher() {
        return new cn.b.c.d.a(
            new cn.b.c.d.g(), null
        );
    }
    public static cn.b.c.d.a newDigestCipher() {
        
        return new cn.b.c.d.a(
            new cn.a.a.e.b.h(
                new cn.a.a.d.b.b(
                    new cn.a.a.d.c.d()
                )
            ), null
        );
        
    }

    public static String bytesToUtf8(byte[] data) throws CertApiException {
        try {
            // Despite the name, the helper's exception type is converted to the encoding error
            // code.
            return cn.a.a.i.a.a.b(data);
        } catch (UnsupportedEncodingException e) {
            throw new CertApiException(TCAErrCode.ERR_STR_ENCODING, e);
        }
    }
    public static byte[] utf8ToBytes(String data) {
        return cn.a.a.i.a.a.b(data);
    }

    public static byte[] hashSha1(byte[] data) throws CertApiException {
        h_2 digest = new cn.a.a.d.a.d();
        return runDigest(data, digest);
    }
    public static byte[] hashSha256(byte[] data) throws CertApiException {
        h_2 digest = new cn.a.a.d.a.f();
        return runDigest(data, digest);
    }
    public static byte[] hashSm3(byte[] data) throws CertApiException {
        q digest = new q();
        return digest.a(data);
    }

    private static byte[] runDigest(byte[] data, h_2 digest) throws CertApiException {

        // Feeds the whole array once; the digest object is fresh per call, so no prior state is
        // mixed in.
        digest.a(data, 0, data.length);
        byte[] out = new byte[digest.a()];
        digest.a(out, 0);
        return out;
    }
}
