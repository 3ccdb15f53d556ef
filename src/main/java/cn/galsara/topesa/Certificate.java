/*
 * Wraps one parsed X.509 certificate and exposes its fields along with the operations tied to its
 * key pair. Construction decodes PEM or DER, parses it and rejects any certificate the license
 * verifier does not accept. Reading operations use only the certificate, and verification and
 * encryption use its public key. Signing, raw decryption, deletion and PIN handling look up the
 * matching private key through the shared ProviderManager and act on the returned KeyHandle.
 * Whether the key is RSA or SM2 picks the default hash and cipher, and checkHashAlg rejects
 * mismatched pairs before any signing or verifying.
 */
package cn.galsara.topesa;

import android.text.TextUtils;

import cn.selvarel.provider.cipher.CipherWrapper;
import cn.selvarel.provider.engine.Sm2SignatureVerifier;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.OutputEncryptor;
import org.bouncycastle.util.encoders.Hex;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.interfaces.DHKey;

public final class Certificate
{
    /**
     * Maps extended key usage OIDs to the names returned by extededKeyUsage; OIDs not in this map
     * are dropped from that result.
     */
    private static final Map<String, String> _extendedKeyUsageMap;
    /**
     * Singletons fetched once at class load and shared by every instance; ProviderManager resolves
     * the private key that belongs to a certificate.
     */
    private static ProviderManager providerManager;
    private static LicenseVerifier licenseVerifier;
    /**
     * Set once in init and never replaced; every method reads it.
     */
    private X509Certificate cert;

    static
    {
        _extendedKeyUsageMap = new HashMap();
        providerManager = ProviderManager.getInstance();
        licenseVerifier = LicenseVerifier.getInstance();

        _extendedKeyUsageMap.clear();
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.1", "serverAuth");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.2", "clientAuth");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.3", "codeSigning");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.4", "emailProtection");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.5", "ipsecEndSystem");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.6", "ipsecTunnel");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.7", "ipsecUser");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.8", "timeStamping");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.9", "OCSPSigning");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.10", "dvcs");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.11", "sbgpCertAAServerAuth");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.12", "scvpResponder");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.13", "eapOverPPP");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.14", "eapOverLAN");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.15", "scvpServer");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.16", "scvpClient");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.17", "ipsecIKE");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.18", "capwapAC");
        _extendedKeyUsageMap.put("1.3.6.1.5.5.7.3.19", "capwapWTP");
        _extendedKeyUsageMap.put("1.3.6.1.4.1.311.20.2.2", "smartcardlogon");
    }

    /**
     * Strips the PEM markers and CR/LF before base64 decoding; other whitespace, such as spaces or
     * tabs, reaches the decoder unchanged.
     */
    public Certificate(String pem)
            throws CertApiException
    {
        init(CertUtil.fromBase64(pem.replaceAll("-----BEGIN CERTIFICATE-----", "").replaceAll("-----END CERTIFICATE-----", "").replaceAll("\r", "").replaceAll("\n", "")));
    }

    public Certificate(byte[] encoded)
            throws CertApiException
    {
        init(encoded);
    }

    private void init(byte[] encoded)
            throws CertApiException
    {
        // The field is assigned before the license check, but a rejected certificate throws out of
        // the constructor, so no instance holding it is returned.
        X509Certificate certificate = this.cert = CertUtil.parseCert(encoded);
        if (!licenseVerifier.isTrustedCertificate(certificate))
            throw new CertApiException(TCAErrCode.ERR_CERT_UNLIC);
    }

    public String serialNumber()
    {
        // BigInteger.toByteArray keeps a sign byte, so serial 128 gives bytes 00 80 and the string
        // 0080, not 80.
        return Hex.toHexString(this.cert.getSerialNumber().toByteArray()).toUpperCase();
    }

    public String subject()
    {
        return this.cert.getSubjectDN().toString();
    }

    public String issuer()
    {
        return this.cert.getIssuerDN().toString();
    }

    public Date notBefore()
    {
        return this.cert.getNotBefore();
    }

    public Date notAfter()
    {
        return this.cert.getNotAfter();
    }

    /**
     * Converts the bit mask from doKeyUsage into names by testing the TCA flags; a certificate
     * without the extension gives an empty array.
     */
    public String[] keyUsage()
    {
        int i = doKeyUsage();
        if (i == 0)
            return new String[0];
        ArrayList usages = new ArrayList();
        if ((i & TCA.digitalSignature) != 0)
            usages.add("digitalSignature");
        int j = i & TCA.nonRepudiation;
        if (j != 0)
            usages.add("nonRepudiation");
        if ((i & TCA.keyEncipherment) != 0)
            usages.add("keyEncipherment");
        if ((i & TCA.dataEncipherment) != 0)
            usages.add("dataEncipherment");
        if ((i & TCA.keyAgreement) != 0)
            usages.add("keyAgreement");
        if ((i & TCA.keyCertSign) != 0)
            usages.add("keyCertSign");
        if ((i & TCA.cRLSign) != 0)
            usages.add("cRLSign");
        if ((i & TCA.encipherOnly) != 0)
            usages.add("encipherOnly");
        if ((i & TCA.decipherOnly) != 0)
            usages.add("decipherOnly");
        // The nonRepudiation bit is reported twice: once in its own place and once more, as the
        // last entry, under its contentCommitment name.
        if (j != 0)
            usages.add("contentCommitment");
        String[] result = new String[usages.size()];
        return (String[])usages.toArray(result);
    }

    /**
     * Returns names for the extended key usage OIDs in certificate order; unknown OIDs are
     * skipped, and an absent extension gives an empty array.
     */
    public String[] extededKeyUsage()
            throws CertApiException
    {
        try
        {
            List oids = this.cert.getExtendedKeyUsage();
            if ((oids == null) || (oids.size() == 0))
                return new String[0];
            ArrayList usages = new ArrayList();
            Iterator iterator = oids.iterator();
            while (iterator.hasNext())
            {
                String oid = (String)iterator.next();
                if (_extendedKeyUsageMap.get(oid) != null)
                    usages.add(_extendedKeyUsageMap.get(oid));
            }
            String[] result = new String[usages.size()];
            return (String[])usages.toArray(result);
        }
        catch (CertificateParsingException e)
        {
            // getExtendedKeyUsage signals a malformed extension with CertificateParsingException.
            throw new CertApiException(TCAErrCode.ERR_CERT_PARSINGERR, e);
        }
    }

    /**
     * Returns the first URL from crlUrls, or null when there is none or when crlUrls itself
     * returned null.
     */
    public String crlUrl()
            throws CertApiException
    {
        String[] urls = crlUrls();
        return (urls == null) || (urls.length == 0) ? null : urls[0];
    }

    public boolean verify()
            throws CertApiException
    {
        return verify(new Date());
    }

    /**
     * Checks only the validity period at the given date, not the signature or the chain; it
     * returns true or throws, never false.
     */
    public boolean verify(Date date)
            throws CertApiException
    {
        try
        {
            this.cert.checkValidity(date);
            return true;
        }
        catch (CertificateNotYetValidException e)
        {
            throw new CertApiException(TCAErrCode.ERR_CERT_NOTYETVALID, e);
        }
        catch (CertificateExpiredException e)
        {
            throw new CertApiException(TCAErrCode.ERR_CERT_EXCEPTION, e);
        }
    }

    public String signAlg()
    {
        return this.cert.getSigAlgName();
    }

    public String publicKeyAlg()
    {
        return CertUtil.keyAlgorithm(this.cert.getPublicKey());
    }

    /**
     * RSA reports modulus bits, DSA and DH report the bit length of prime p, SM2 reports a fixed
     * 256, and anything else gives -1; encryptRaw uses the RSA value for its size limit.
     */
    public int publicKeySize()
    {
        PublicKey publicKey = this.cert.getPublicKey();
        if ((publicKey instanceof RSAKey))
            return ((RSAKey)publicKey).getModulus().bitLength();
        if ((publicKey instanceof DSAKey))
            return ((DSAKey)publicKey).getParams().getP().bitLength();
        if ((publicKey instanceof DHKey))
            return ((DHKey)publicKey).getParams().getP().bitLength();
        return "SM2".equals(CertUtil.keyAlgorithm(publicKey)) ? 256 : -1;
    }

    /**
     * Deletes the private key found for this certificate through its KeyHandle; this object still
     * holds the certificate afterwards.
     */
    public void delete()
            throws CertApiException
    {
        KeyHandle keyHandle = (KeyHandle)providerManager.findPrivateKey(this.cert);
        keyHandle.deleteKey();
    }

    /**
     * Prefixes LOGONDATA: to the text, encodes it as UTF-8 and returns the base64 of an attached
     * CMS signature made with the default hash.
     */
    public String signLogondata(String data)
            throws CertApiException
    {
        String logonData = "LOGONDATA:" + data;
        try
        {
            return CertUtil.toBase64(signP7(logonData.getBytes("UTF-8")));
        }
        catch (UnsupportedEncodingException e)
        {
            throw new CertApiException(TCAErrCode.ERR_STR_ENCODING, e);
        }
    }

    public byte[] signP7(byte[] data)
            throws CertApiException
    {
        return signP7(data, true);
    }

    /**
     * RSA keys default to SHA1 and all other keys to SM3.
     */
    public byte[] signP7(byte[] data, boolean attached)
            throws CertApiException
    {
        String hashAlg = publicKeyAlg().equalsIgnoreCase("RSA") ? "SHA1" : "SM3";
        return signP7(data, attached, hashAlg);
    }

    /**
     * Signs through the private key found for this certificate and always embeds the certificate
     * in the CMS result. signQ7 is set only when the signQ7 config flag is on and the key is SM2,
     * and it is passed to CertUtil when the signer info is built.
     */
    public byte[] signP7(byte[] data, boolean attached, String hashAlg)
            throws CertApiException
    {
        checkHashAlg(hashAlg);
        boolean isSm2 = publicKeyAlg().equalsIgnoreCase("SM2");

        boolean signQ7 = (CertConfig.getInstance().getBooleanProperty("signQ7")) && (isSm2);

        KeyHandle keyHandle = (KeyHandle)providerManager.findPrivateKey(this.cert);
        DigestSigner signer = new DigestSigner(keyHandle, hashAlg);
        return doSign(data, hashAlg, signer, true, attached, signQ7);
    }

    public byte[] signRaw(byte[] data)
            throws CertApiException
    {
        String hashAlg = publicKeyAlg().equalsIgnoreCase("RSA") ? "SHA1" : "SM3";
        return signRaw(data, hashAlg);
    }

    /**
     * Produces the bare signature bytes without a CMS wrapper: data is written to the signer's
     * stream, then the signature is read back.
     */
    public byte[] signRaw(byte[] data, String hashAlg)
            throws CertApiException
    {
        if ((TextUtils.isEmpty(hashAlg)) || (data == null))
            throw new CertApiException(TCAErrCode.ERR_PARAMETER);
        checkHashAlg(hashAlg);
        KeyHandle keyHandle = (KeyHandle)providerManager.findPrivateKey(this.cert);
        DigestSigner signer = new DigestSigner(keyHandle, hashAlg);
        try
        {
            OutputStream out = signer.getOutputStream();
            out.write(data);
            return signer.getSignature();
        }
        catch (IOException e)
        {
            throw new CertApiException(TCAErrCode.ERR_STREAM, e);
        }
        catch (RuntimeException e)
        {
            // ContentSigner methods declare no checked exceptions, so a CertApiException from the
            // key can only arrive as the cause of a RuntimeException and is rethrown here
            // unchanged; other runtime failures become ERR_OPERATORCREATION.
            throw e.getCause() instanceof CertApiException ? (CertApiException) e.getCause()
                    : new CertApiException(TCAErrCode.ERR_OPERATORCREATION, e);
        }
    }

    /**
     * Rejects null inputs first, then picks the default hash: SHA1 for RSA keys, SM3 otherwise.
     */
    public boolean verifyRaw(byte[] data, byte[] signature)
            throws CertApiException
    {
        if ((data == null) || (signature == null))
            throw new CertApiException(TCAErrCode.ERR_PARAMETER);
        String hashAlg = publicKeyAlg().equalsIgnoreCase("RSA") ? "SHA1" : "SM3";
        return verifyRaw(data, signature, hashAlg);
    }

    public boolean verifyRaw(byte[] data, byte[] signature, String hashAlg)
            throws CertApiException
    {
        if ((data == null) || (signature == null) || (TextUtils.isEmpty(hashAlg)))
            throw new CertApiException(TCAErrCode.ERR_PARAMETER);
        checkHashAlg(hashAlg);
        PublicKey publicKey = this.cert.getPublicKey();
        try
        {
            // SM2 signatures go to a dedicated verifier that takes the signature before the data;
            // on this path hashAlg has only passed checkHashAlg and is not otherwise used.
            if (publicKeyAlg().equals("SM2"))
            {
                Sm2SignatureVerifier sm2Verifier = CertUtil.newSignatureVerifier();
                sm2Verifier.init(publicKey);
                return sm2Verifier.verify(signature, data);
            }
            // Other keys use the JCA Signature that digestByName returns for hashAlg.
            Signature verifier = CertUtil.digestByName(hashAlg);
            verifier.initVerify(publicKey);
            verifier.update(data);
            return verifier.verify(signature);
        }
        catch (InvalidKeyException e)
        {
            throw new CertApiException(TCAErrCode.ERR_INVALID_KEY, e);
        }
        catch (SignatureException e)
        {
            throw new CertApiException(TCAErrCode.ERR_CERT_SIGNATRUE, e);
        }
    }

    /**
     * SM2 keys default to SM4, every other key to 3DES.
     */
    public byte[] encryptP7(byte[] data)
            throws CertApiException
    {
        String symmAlg = publicKeyAlg().equalsIgnoreCase("SM2") ? "SM4" : "3DES";
        return encryptP7(data, symmAlg);
    }

    public byte[] encryptP7(byte[] data, String symmAlg)
            throws CertApiException
    {
        // SM1 is refused before conversion, and any name convSymmAlg does not know is refused
        // there.
        if (symmAlg.equalsIgnoreCase("SM1"))
            throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
        ASN1ObjectIdentifier algorithm = convSymmAlg(symmAlg);
        try
        {
            OutputEncryptor cipher = new JceCMSContentEncryptorBuilder(algorithm).setProvider(CertUtil.bcProvider).build();
            CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
            // The envelope gets one key-transport recipient, this certificate, whose public key
            // wraps the content key.
            generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(this.cert));
            return generator.generate(new CMSProcessableByteArray(data), cipher).getEncoded();
        }
        catch (CertificateEncodingException e)
        {
            throw new CertApiException(TCAErrCode.ERR_CERT_ENCODING, e);
        }
        catch (CMSException e)
        {
            throw new CertApiException(TCAErrCode.ERR_GENERATE_ENVELOPDATA, e);
        }
        catch (IOException e)
        {
            throw new CertApiException(TCAErrCode.ERR_STREAM, e);
        }
    }

    public byte[] encryptRaw(byte[] data)
            throws CertApiException
    {
        // For RSA the plaintext may be at most the key size in bytes minus 11: a 2048-bit key
        // gives 256 - 11 = 245 bytes, so 246 bytes are refused. SM2 keys have no size check here.
        if ((publicKeyAlg().equalsIgnoreCase("RSA")) && (data.length > publicKeySize() / 8 - 11))
            throw new CertApiException(TCAErrCode.ERR_PLAIN_RUNAWAY);
        CipherWrapper cipher;
        // Here the algorithm comes straight from the JCA key, compared without case; any non-RSA
        // key gets the SM2 cipher.
        if (this.cert.getPublicKey().getAlgorithm().equalsIgnoreCase("RSA"))
            cipher = CertUtil.newRsaCipher();
        else
            cipher = CertUtil.newSm2Cipher();
        try
        {
            cipher.init(CipherWrapper.ENCRYPT_MODE, this.cert.getPublicKey());
            return cipher.doFinal(data);
        }
        catch (IllegalBlockSizeException e)
        {
            throw new CertApiException(TCAErrCode.ERR_ILLEGAL_BLOCK, e);
        }
        catch (InvalidKeyException e)
        {
            throw new CertApiException(TCAErrCode.ERR_INVALID_KEY, e);
        }
        catch (BadPaddingException e)
        {
            throw new CertApiException(TCAErrCode.ERR_BAD_PADDING, e);
        }
    }

    /**
     * Decryption needs the private key, so it is handed to the KeyHandle found for this
     * certificate.
     */
    public byte[] decryptRaw(byte[] data)
            throws CertApiException
    {
        KeyHandle keyHandle = (KeyHandle)providerManager.findPrivateKey(this.cert);
        return keyHandle.decrypt(data);
    }

    public String toBase64()
            throws CertApiException
    {
        try
        {
            return CertUtil.toBase64(this.cert.getEncoded());
        }
        catch (CertificateEncodingException e)
        {
            throw new CertApiException(TCAErrCode.ERR_ENCODECERT, e);
        }
    }

    /**
     * When clearPinIfMismatch returns false the cached PIN matches, and the key is not asked.
     * Otherwise the key checks the PIN, and only a correct PIN is cached for later calls.
     */
    public boolean verifyPin(String pin)
            throws CertApiException
    {
        boolean mismatch = PinRegistry.clearPinIfMismatch(this.cert, pin);
        if (!mismatch)
            return true;
        KeyHandle keyHandle = (KeyHandle)providerManager.findPrivateKey(this.cert);
        boolean verified = keyHandle.verify(pin);
        if (verified)
            PinRegistry.setPin(this.cert, pin);
        return verified;
    }

    /**
     * Proves the old PIN first, from the cache or the key, then passes SHA-1 hex digests of both
     * PINs to the key; the cache takes the new PIN only after keyHandle.changePin returns without
     * throwing.
     */
    public void changePin(String oldPin, String newPin)
            throws CertApiException
    {
        KeyHandle keyHandle = (KeyHandle)providerManager.findPrivateKey(this.cert);

        boolean mismatch = PinRegistry.clearPinIfMismatch(this.cert, oldPin);
        if (mismatch)
        {
            if (!keyHandle.verify(oldPin))
                throw new CertApiException(TCAErrCode.ERR_NEED_VERIFY_PIN);
            PinRegistry.setPin(this.cert, oldPin);
        }
        try
        {
            String newPinHash = CertUtil.toHex(CertUtil.hashSha1(newPin.getBytes("utf-8")));
            String oldPinHash = CertUtil.toHex(CertUtil.hashSha1(oldPin.getBytes("utf-8")));
            keyHandle.changePin(oldPinHash, newPinHash);
            PinRegistry.setPin(this.cert, newPin);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new CertApiException(TCAErrCode.ERR_STR_ENCODING, e);
        }
    }

    /**
     * Builds a CMS SignedData with exactly one signer and, if includeCert is set, this
     * certificate; attached decides whether the data is carried inside. The result is DER encoded.
     */
    private byte[] doSign(byte[] data, String hashAlg, ContentSigner signer, boolean includeCert, boolean attached, boolean signQ7)
            throws CertApiException
    {
        try
        {
            SignerInfoGenerator signerInfo = CertUtil.createSignerInfoGenerator(this.cert, signer, hashAlg, signQ7);
            List<SignerInfoGenerator> signerInfos = new ArrayList<SignerInfoGenerator>();
            signerInfos.add(signerInfo);
            List<X509CertificateHolder> certs;
            if (includeCert)
            {
                certs = new ArrayList<X509CertificateHolder>();
                certs.add(new X509CertificateHolder(this.cert.getEncoded()));
            }
            else
                certs = null;
            return CertUtil.buildSignedData(data, signerInfos, certs, null, attached).toASN1Structure().getEncoded("DER");
        }
        catch (OperatorCreationException e)
        {
            throw new CertApiException(TCAErrCode.ERR_OPERATORCREATION, e);
        }
        catch (CertificateEncodingException e)
        {
            throw new CertApiException(TCAErrCode.ERR_CERT_ENCODING, e);
        }
        catch (CMSException e)
        {
            throw new CertApiException(TCAErrCode.ERR_GENERATE_ENVELOPDATA, e);
        }
        catch (IOException e)
        {
            throw new CertApiException(TCAErrCode.ERR_STREAM, e);
        }
        catch (RuntimeException e)
        {
            throw e.getCause() instanceof CertApiException ? (CertApiException) e.getCause()
                    : new CertApiException(TCAErrCode.ERR_OPERATORCREATION, e);
        }
    }

    /**
     * Turns the boolean array into an int mask: the array is reversed, then reversed index k sets
     * bit k - 1, with k = 0 moved to bit 15. For a 9-entry array, entry 0 lands at reversed index
     * 8, which is bit 7 (value 128), and entry 8 lands at index 0, which is bit 15 (value 32768).
     */
    private int doKeyUsage()
    {
        boolean[] keyUsage = this.cert.getKeyUsage();
        if (keyUsage == null)
            return 0;
        boolean[] reversed = new boolean[keyUsage.length];
        for (int i = 0; i < keyUsage.length; i++)
            reversed[i] = keyUsage[(keyUsage.length - i - 1)];
        int j = 0;
        for (int k = 0; k < reversed.length; k++)
            if (reversed[k])
            {
                int m = k - 1;
                if (m < 0)
                    m = 15;
                j |= 1 << m;
            }
        return j;
    }

    private String[] crlUrls()
            throws CertApiException
    {
        byte[] extensionValue = this.cert.getExtensionValue("2.5.29.31");
        if (extensionValue == null)
            return new String[0];
        try
        {
            ASN1InputStream input = new ASN1InputStream(extensionValue);
            ASN1OctetString octets = (ASN1OctetString)input.readObject();
            CRLDistPoint distributionPoints = CRLDistPoint.getInstance(ASN1Sequence.getInstance(octets.getOctets()));
            // Returns null here rather than an empty array; crlUrl handles both.
            if (distributionPoints == null)
                return null;
            DistributionPoint[] points = distributionPoints.getDistributionPoints();
            if (points.length == 0)
                return new String[0];
            ArrayList urls = new ArrayList();
            for (DistributionPoint point : points)
            {
                DistributionPointName pointName = point.getDistributionPoint();
                // Type 0 is a full name; points named relative to the issuer are skipped.
                if (pointName.getType() == 0)
                {
                    GeneralName[] names = GeneralNames.getInstance(pointName.getName()).getNames();
                    if (names.length == 0)
                        return new String[0];
                    for (GeneralName name : names)
                        if (name.getTagNo() == 6)
                            urls.add(name.getName().toString());
                }
            }
            String[] result = new String[urls.size()];
            return (String[])urls.toArray(result);
        }
        catch (IOException e)
        {
            throw new CertApiException(TCAErrCode.ERR_STREAM, e);
        }
    }

    /**
     * Rejects SM3 with an RSA key, SHA1 or SHA256 with an SM2 key, and the exact string SHA256
     * with any key. The last test is case-sensitive, so lower-case sha256 is not caught by it. The
     * method returns true or throws.
     */
    private boolean checkHashAlg(String hashAlg)
            throws CertApiException
    {
        if ((hashAlg.equalsIgnoreCase("SM3")) && (publicKeyAlg().equals("RSA")))
            throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
        if (((hashAlg.equalsIgnoreCase("SHA256")) || (hashAlg.equalsIgnoreCase("SHA1"))) && (publicKeyAlg().equals("SM2")))
            throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
        if (hashAlg.equals("SHA256"))
            throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
        return true;
    }

    /**
     * Maps a cipher name, ignoring case, to its CMS CBC identifier; DES and 3DES both give triple
     * DES, and AES means 128-bit AES.
     */
    private ASN1ObjectIdentifier convSymmAlg(String symmAlg)
            throws CertApiException
    {
        if (symmAlg.equalsIgnoreCase("AES"))
            return CMSAlgorithm.AES128_CBC;
        if (symmAlg.equalsIgnoreCase("SM4"))
            return CMSAlgorithm.SM4_CBC;
        if (symmAlg.equalsIgnoreCase("DES"))
            return CMSAlgorithm.DES_EDE3_CBC;
        if (symmAlg.equalsIgnoreCase("3DES"))
            return CMSAlgorithm.DES_EDE3_CBC;
        throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
    }
}
