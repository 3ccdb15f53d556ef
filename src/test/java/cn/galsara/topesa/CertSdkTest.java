package cn.galsara.topesa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.encoders.Base64;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/** The certificate SDK as the app drives it: configuration, stores, certificates, PKCS#7, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertSdkTest {
    /** The licence shipped in com.zl.zlcalib.Config.config. */
    private static final String SHIPPED_CONFIG = "{\"license\":\"dEwBAQAAAAEyMDE5MDQzMDAwMDAwMDIwNDkwNDMwMDAwMDAwMEQCINZGUVAiiJ/TvlLx4011pjZGf0jw1gz3ADBnVRwZwROcAiAeGzKJrazUv/nu+lJFONqFvRMwPT3WwSwQsdC03QyYFAAAACA2oYA2m7vtyZmcGhQygBbJxigKCWrBu8xq/u3nW7RMuQAAAAAAAABidXNlcj1hbmRyb2lkO2FuZHJvaWRQYWNrYWdlPWNvbS56aHVsb25nLlpMQ2VydEF1dGhNQzt1c2VyPWlvcztpb3NQYWNrYWdlPWNvbS56aHVsb25nLlpMQ2VydEF1dGhNQzs=\"}";

    private static final Provider BC = new BouncyCastleProvider();

    private Application app;

    @Before
    public void configure() {
        app = RuntimeEnvironment.getApplication();
        assertErr(TCAErrCode.ERR_LICENSE, () -> TCA.config(SHIPPED_CONFIG, app));
    }

    @Test
    public void shippedLicenceIsRefusedButDefaultStoreStaysUsable() throws Exception {
        assertArrayEquals(new String[] {"default"}, CertStore.listStore());
        assertEquals("", TCA.androidDevId);
        assertEquals("default", CertStore.byName("default").getCertStoreName());
        assertEquals(0, CertStore.listAllCerts().size());
        assertEquals(0, CertStore.byName("default").listCerts().size());
        assertErr(TCAErrCode.ERR_NOTFIND_CERTSTORE, () -> CertStore.byName("usb-key"));
    }

    @Test
    public void configRejectsDuplicateStoresAndBadJson() {
        String dir = app.getFilesDir().getPath();
        assertErr(TCAErrCode.ERR_DUPLICATE_KSNAME, () -> TCA.config("{\"license\":\"x\",\"keyStore\":["
                + "{\"name\":\"a\",\"dbPath\":\"" + dir + "/a\"},{\"name\":\"a\",\"dbPath\":\"" + dir + "/b\"}]}", app));
        assertErr(TCAErrCode.ERR_JSON_PARSING, () -> TCA.config("{\"keyStore\":[]}", app));
        assertArrayEquals(new String[] {"default"}, CertStore.listStore());
    }

    @Test
    public void refusedLicenceTrustsNoIssuerNotEvenTheOneItNames() throws Exception {
        X509CertificateHolder holder = selfMade(rsaKeys(), "SHA256withRSA");
        String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.toBase64String(holder.getEncoded()) + "\n-----END CERTIFICATE-----\n";
        String licence = Base64.toBase64String(signedFile("tL", 32, "CN=Self Made Test CA", "user=none"));
        assertErr(TCAErrCode.ERR_LICENSE, () -> TCA.config("{\"license\":\"" + licence + "\"}", app));

        assertErr(TCAErrCode.ERR_CERT_UNLIC, () -> new Certificate(pem));
        assertErr(TCAErrCode.ERR_CONV_CERT, () -> new Certificate("AAAA"));
    }

    @Test
    public void malformedPkcs7IsRefusedByContentType() throws Exception {
        byte[] garbage = new byte[] {1, 2, 3};
        assertErr(TCAErrCode.ERR_CMS_BADSIGN, () -> new Pkcs7(contentInfo(PKCSObjectIdentifiers.signedData, garbage)));
        assertErr(TCAErrCode.ERR_GENERATE_ENVELOPDATA, () -> new Pkcs7(contentInfo(PKCSObjectIdentifiers.envelopedData, garbage)));
        assertErr(TCAErrCode.ERR_CONTENTTYPE, () -> new Pkcs7(contentInfo(PKCSObjectIdentifiers.data, garbage)));
    }

    @Test
    public void pkcs7FromUntrustedSignerOrForAnotherDeviceIsRefused() throws Exception {
        KeyPair keys = rsaKeys();
        X509CertificateHolder holder = selfMade(keys, "SHA1withRSA");
        byte[] plain = "LOGONDATA:42".getBytes(StandardCharsets.UTF_8);
        Pkcs7 pkcs7 = new Pkcs7(directSigned(keys, holder, "SHA1withRSA", plain));

        assertArrayEquals(plain, pkcs7.contentMessage());
        assertErr(TCAErrCode.ERR_CERT_UNLIC, pkcs7::verify);          // signature holds, issuer is not licensed
        assertErr(TCAErrCode.ERR_PKCS7_VERIFY_FAILD, () -> pkcs7.verify("LOGONDATA:43".getBytes(StandardCharsets.UTF_8)));

        CMSEnvelopedDataGenerator enveloped = new CMSEnvelopedDataGenerator();
        enveloped.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(CertUtil.parseCert(holder.getEncoded())));
        Pkcs7 envelope = new Pkcs7(enveloped.generate(new CMSProcessableByteArray(plain),
                new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES128_CBC).build()).getEncoded());
        assertErr(TCAErrCode.ERR_BAD_PKCS7TYPE, envelope::contentMessage);
        assertErr(TCAErrCode.ERR_PKCS7_DECRYPT_NOCERT, envelope::getEncCert);
    }

    @Test
    public void sm2SignatureIsCheckedAsSm2() throws Exception {
        KeyPair keys = sm2Keys();
        X509CertificateHolder holder = selfMade(keys, "SM3withSM2");
        byte[] plain = "LOGONDATA:42".getBytes(StandardCharsets.UTF_8);
        Pkcs7 pkcs7 = new Pkcs7(directSigned(keys, holder, "SM3withSM2", plain));

        assertErr(TCAErrCode.ERR_CERT_UNLIC, pkcs7::verify);          // SM2 signature holds, issuer is not licensed
        assertErr(TCAErrCode.ERR_PKCS7_VERIFY_FAILD, () -> pkcs7.verify("LOGONDATA:43".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void sdkSignedPkcs7PassesItsOwnAttributeCheck() throws Exception {
        KeyPair keys = rsaKeys();
        X509CertificateHolder holder = selfMade(keys, "SHA1withRSA");
        byte[] plain = "LOGONDATA:42".getBytes(StandardCharsets.UTF_8);
        SignerInfoGenerator signer = CertUtil.createSignerInfoGenerator(CertUtil.parseCert(holder.getEncoded()),
                new JcaContentSignerBuilder("SHA1withRSA").build(keys.getPrivate()), "SHA1", true);
        Pkcs7 pkcs7 = new Pkcs7(CertUtil.buildSignedData(plain, Collections.singletonList(signer),
                Collections.singletonList(holder), null, true).getEncoded());

        assertErr(TCAErrCode.ERR_CERT_UNLIC, pkcs7::verify);          // three attributes, digest and signature hold
    }

    @Test
    public void nativeResultCarriesCodeTypeAndValue() throws Exception {
        assertEquals(5, new NativeResult("rc=0;t=int;v=5").intValue);
        NativeResult str = new NativeResult("rc=0;t=str;v=abc");
        assertEquals("abc", str.strValue);
        assertEquals(0, str.intValue);
        assertEquals("", new NativeResult("rc=0;t=str;v=").strValue);
        assertErr(TCAErrCode.genNativeRetCode(7), () -> new NativeResult("rc=7;t=int;v=0"));
    }

    @Test
    public void signedCertFileHeaderIsChecked() throws Exception {
        SignedCertFile file = new SignedCertFile(signedFile("tL", 32, "CN=Nobody", "user=none"));
        assertEquals("CN=Nobody", file.getName());
        assertEquals("user=none", file.getInfo());
        assertEquals(1, file.getDigestBlocks().size());
        assertTrue(file.getStartTime().before(file.getEndTime()));

        assertParseFails(signedFile("LT", 32, "n", "i"));     // wrong magic
        assertParseFails(signedFile("tL", 4096, "n", "i"));   // digest blocks longer than the data
        byte[] shortName = signedFile("tL", 0, "name", "i");
        shortName[2 + 1 + 1 + 4 + 14 + 14 + 70 + 4 + 3] = 100; // name length beyond the data
        assertParseFails(shortName);
    }

    @Test
    public void signedCertFileSignatureCoversAllButTheSignatureField() throws Exception {
        KeyPair keys = sm2Keys();
        byte[] file = signedFile("tL", 32, "CN=Nobody", "user=none");
        byte[] signed = new byte[file.length - 70];
        System.arraycopy(file, 0, signed, 0, 36);
        System.arraycopy(file, 106, signed, 36, file.length - 106);
        byte[] sig;
        do { // the field holds exactly 70 bytes of DER
            Signature signer = Signature.getInstance("SM3withSM2", BC);
            signer.initSign(keys.getPrivate());
            signer.update(signed);
            sig = signer.sign();
        } while (sig.length != 70);
        System.arraycopy(sig, 0, file, 36, 70);
        X509Certificate signerCert = CertUtil.parseCert(selfMade(keys, "SM3withSM2").getEncoded());

        assertTrue(new SignedCertFile(file).verifySignature(signerCert));
        file[file.length - 1] ^= 1;
        assertFalse(new SignedCertFile(file).verifySignature(signerCert));
    }

    @Test
    public void pinRegistryKeepsMatchingPinAndDropsMismatch() throws Exception {
        java.security.PublicKey key = KeyPairGenerator.getInstance("EC").generateKeyPair().getPublic();
        assertFalse(PinRegistry.hasPin(key));
        assertErr(TCAErrCode.ERR_NEED_VERIFY_PIN, () -> PinRegistry.getPin(key));
        assertTrue(PinRegistry.clearPinIfMismatch(key, "1234"));

        PinRegistry.setPin(key, "1234");
        assertEquals(40, PinRegistry.getPin(key).length()); // hex SHA-1, never the pin itself
        assertFalse(PinRegistry.clearPinIfMismatch(key, "1234"));
        assertTrue(PinRegistry.hasPin(key));
        assertTrue(PinRegistry.clearPinIfMismatch(key, "9999"));
        assertFalse(PinRegistry.hasPin(key));
    }

    @Test
    public void certSetKnowsKeyUsageNames() throws Exception {
        CertSet empty = new CertSet(new Certificate[0]);
        assertEquals(0, empty.byKeyUsage(new String[] {"digitalSignature", "contentCommitment", "decipherOnly"}).size());
        assertEquals(0, empty.forSign().size());
        assertErr(TCAErrCode.ERR_NOTFIND_KEYUSAGE, () -> empty.byKeyUsage(new String[] {"digitalSignature", "signing"}));
    }

    private static KeyPair rsaKeys() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        return gen.generateKeyPair();
    }

    private static KeyPair sm2Keys() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC", BC);
        gen.initialize(new ECGenParameterSpec("sm2p256v1"));
        return gen.generateKeyPair();
    }

    private static byte[] directSigned(KeyPair keys, X509CertificateHolder holder, String sigAlg, byte[] plain) throws Exception {
        CMSSignedDataGenerator signed = new CMSSignedDataGenerator();
        signed.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().setProvider(BC).build())
                .setDirectSignature(true).build(new JcaContentSignerBuilder(sigAlg).setProvider(BC).build(keys.getPrivate()), holder));
        signed.addCertificate(holder);
        return signed.generate(new CMSProcessableByteArray(plain), true).getEncoded();
    }

    private static X509CertificateHolder selfMade(KeyPair keys, String sigAlg) throws Exception {
        X500Name name = new X500Name("CN=Self Made Test CA");
        Date now = new Date();
        return new JcaX509v3CertificateBuilder(name, BigInteger.TEN, now, new Date(now.getTime() + 86400000L), name,
                keys.getPublic()).build(new JcaContentSignerBuilder(sigAlg).setProvider(BC).build(keys.getPrivate()));
    }

    private static byte[] contentInfo(org.bouncycastle.asn1.ASN1ObjectIdentifier type, byte[] content) throws Exception {
        return new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {type,
                new DERTaggedObject(true, 0, new DEROctetString(content))}).getEncoded();
    }

    /** magic, version, kind, length, start, end, 70-byte signature, digest blocks, name, info */
    private static byte[] signedFile(String magic, int blockBytes, String name, String info) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(magic.getBytes(StandardCharsets.US_ASCII));
        out.write(new byte[] {1, 1, 0, 0, 0, 0});
        out.write("20200101000000".getBytes(StandardCharsets.US_ASCII));
        out.write("20300101000000".getBytes(StandardCharsets.US_ASCII));
        out.write(new byte[70]);
        writeInt(out, blockBytes);
        out.write(new byte[Math.min(blockBytes, 32)]);
        writeInt(out, name.length());
        out.write(name.getBytes(StandardCharsets.US_ASCII));
        writeInt(out, info.length());
        out.write(info.getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static void assertParseFails(byte[] data) {
        try {
            new SignedCertFile(data);
            fail("parsed " + Arrays.toString(Arrays.copyOf(data, 8)));
        } catch (Exception expected) {
            // refused
        }
    }

    interface Call {
        void run() throws Exception;
    }

    private static void assertErr(int code, Call call) {
        try {
            call.run();
            fail("expected error " + Integer.toHexString(code));
        } catch (CertApiException e) {
            assertEquals(Integer.toHexString(code), Integer.toHexString(e.getErrCode()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
