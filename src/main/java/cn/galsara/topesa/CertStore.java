/*
 * Static entry points walk the store names reported by the shared ProviderManager. They search
 * across those stores for certificates, key indices, key counts and the store that holds a given
 * certificate. Instance methods act on one store name, and the only ways to get that name are
 * byName and byCert. Listing keeps only certificates the LicenseVerifier accepts. Installation
 * hands certificates to the ProviderManager. The pair variant first unpacks an
 * ampersand-separated, URL-encoded parameter string carrying the wrapped private key, seal, cipher
 * name and IV. CSR generation picks key size and hash from the algorithm name and delegates
 * signing to the ProviderManager under the bound store name.
 */
package cn.galsara.topesa;

import cn.selvarel.asn1.objects.ids.cipher.CipherOids;
import cn.selvarel.provider.cipher.CipherWrapper;
import cn.selvarel.symmetric.SymmetricCipher;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.PrivateKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * 证书服务套件
 */
public final class CertStore
{
    
    /**
     * Process-wide singleton consulted by doListCerts to filter out certificates that are not
     * accepted.
     */
    private static LicenseVerifier licMgr = LicenseVerifier.getInstance();
    
    /**
     * Process-wide singleton that answers every store query; all static and instance methods here
     * share it.
     */
    private static ProviderManager keyMgr = ProviderManager.getInstance();
    
    /**
     * Set only by the private constructor, so it comes either from byName's argument or from a
     * name in listStore.
     */
    private String certStoreName = null;
    
    private CertStore(String certStoreName)
    {
        this.certStoreName = certStoreName;
    }
    
    public String getCertStoreName()
    {
        return certStoreName;
    }
    
    /**
     * 根据key标识获取Certificate
     * @param keyID key标识
     * @throws CertApiException 
     * @throws CertificateEncodingException 
     */
    public static String getCertificateByKeyId(int keyID) throws CertApiException, CertificateEncodingException {
    	// Stores are tried in listStore order, and the first one that returns a non-null
    	// certificate wins.
    	String[] result=listStore();
    	Certificate certificate = null;
    	// Thrown when no store yields a certificate, for example when no stores exist or every
    	// lookup returns null. A store that throws replaces it with its own exception, so the last
    	// such exception is the one reported.
    	CertApiException notFound = new CertApiException(TCAErrCode.ERR_CONV_CERT);
    	for(String rs:result) {
    		X509Certificate x509;
    		try {
    			x509 = (X509Certificate) keyMgr.getCertificate(rs,keyID);
    		} catch (CertApiException e) {
    			notFound = e; // not in this store: try the next one
    			continue;
    		}
    		if (x509 != null) {
    			certificate=new Certificate(x509.getEncoded());
    			break;
    		}
        }
    	if (certificate == null) {
    		throw notFound;
    	}
    	return certificate.toBase64();
    }
    
    /**
     * 根据证书获取Certificate的keyID
     * @throws CertApiException 
     */
    public static int getKeyIdByCertificate(Certificate certificate) throws CertApiException {
    	String[] result=listStore();
    	// -1 is returned only when the store list is empty; every store either returns an index or
    	// records an exception.
    	int keyID=-1;
    	CertApiException notFound = null;
    	for(String rs:result) {
    		X509Certificate x509=CertUtil.parseCertPem(certificate.toBase64());
    		try {
    			// The first store that reports an index ends the search; an exception from a store
    			// moves on to the next one.
    			return keyMgr.getCertIndex(rs, x509);
    		} catch (CertApiException e) {
    			notFound = e; // not in this store: try the next one
    		}
        }
    	if (notFound != null) {
    		throw notFound;
    	}
    	return keyID;
    }
    
    /**
     * 查看现有的key有多少个
     * @throws CertApiException 
     */
    public static int getKeyIDByPairsID() throws CertApiException {
    	String[] result=listStore();
    	int keyNum=-1;
    	for(String rs:result) {
    		 // Sums the counts over all stores and gives -1 when there are none. With counts 2 and
    		 // 3, the first pass gives max(-1,0)+2 = 2 and the second 2+3 = 5.
    		 keyNum=Math.max(keyNum, 0)+keyMgr.getCertCount(rs);
        }
    	return keyNum;
    }
    
    /**
     * 证书发现
     */
    public static CertSet listAllCerts()
        throws CertApiException
    {
        List<Certificate> certs = new ArrayList<Certificate>();
        
        String[] result = listStore();
        for (String rs: result)
        {
            // Certificates are concatenated in store order, and each store contributes only those
            // accepted by licMgr.
            certs.addAll(doListCerts(rs));
        }
        
        return new CertSet(certs.toArray(new Certificate[certs.size()]));
    }
    
    public static String[] listStore()
    {
        return keyMgr.getProviderNames();
    }
    
    /**
     * 凭证选择
     */
    public static CertStore byName(String rule)
        throws CertApiException
    {
        for(String rs:listStore())
        {
            // The match ignores case, but the new instance keeps rule as typed. Rule "abc"
            // matching store "ABC" yields a CertStore named "abc", which is what later keyMgr
            // calls receive.
            if(rs.equalsIgnoreCase(rule))
            {
                return new CertStore(rule);
            }
        }
        
        throw new CertApiException(TCAErrCode.ERR_NOTFIND_CERTSTORE);
    }
    
    /**
     * 通过已知凭证, 定位具体的证书
     */
    public static CertStore byCert(Certificate cert)
        throws CertApiException
    {
        // Stores are matched by serial number alone, compared case-insensitively, and the first
        // store in listStore order that holds a match is returned.
        String certSerialNumber = cert.serialNumber();
        for (String name: listStore())
        {
            for (java.security.cert.Certificate storeCert : keyMgr.getCertificates(name))
            {
                Certificate storeCert2 = null;
                try  
                {
                    storeCert2 = new Certificate(storeCert.getEncoded());
                }
                catch (CertificateEncodingException e)  
                {
                    // One certificate that cannot be encoded aborts the whole search, even if a
                    // later store would match.
                    throw new CertApiException(TCAErrCode.ERR_ENCODECERT, e);
                }  
                
                if (storeCert2.serialNumber().equalsIgnoreCase(certSerialNumber))
                {
                    return new CertStore(name);
                }
            }
        }
        
        throw new CertApiException(TCAErrCode.ERR_NOTFIND_CERTSTORE);
    }
    
    /**
     * 签名证书安装
     * @param signCert
     */
    public static Certificate installCert(Certificate signCert)
        throws CertApiException
    {
        // Round-trips through base64 so that the ProviderManager receives a JDK X509Certificate.
        X509Certificate jrefCert = CertUtil.parseCertPem(signCert.toBase64());
        
        boolean isValid = keyMgr.updateCertificate(jrefCert, true);
        
        // Gives back the same certificate when the provider reports success, and null otherwise.
        return isValid ? signCert : null;
    }
    
    /**
     * 签名和加密证书安装
     * @param signCert
     * @param encryptCert
     * @param params
     */
    public static Certificate installCert(Certificate signCert, Certificate encryptCert, String params)
        throws CertApiException
    {
        X509Certificate jrefSignCert = CertUtil.parseCertPem(signCert.toBase64());
        
        X509Certificate jrefEncryptCert = CertUtil.parseCertPem(encryptCert.toBase64());
        
        PrivateKey jrefKey = null;
        
        // 解析参数
        // encPrivateKeyUser=123&userCipher=123&userIV=123&userSeal=123
        String[] params_entry = params.split("&");
        // Any key absent from params stays an empty string and still goes through URL and base64
        // decoding below.
        String encPrivateKeyUser = "";
        String userSealB64 = "";
        String enAlg = "";
        String userIvB64 = "";
        
        for (String p: params_entry)
        {
            // The value is everything after the first '=', so "userIV=ab=c" yields "ab=c". An
            // entry with no '=' gives indexOf -1, and the whole entry becomes the value.
            String p_value = p.substring(p.indexOf("=") + 1, p.length());
            
            if (p.indexOf("encPrivateKeyUser=") == 0)
            {
                encPrivateKeyUser = p_value;
            }
            else if (p.indexOf("userSeal=") == 0)
            {
                userSealB64 = p_value;
            }
            else if (p.indexOf("userCipher") == 0)
            {
                enAlg = p_value;
            }
            else if (p.indexOf("userIV") == 0)
            {
                userIvB64 = p_value;
            }
        }
        
        try
        {
            
            // Each binary value is URL-decoded as UTF-8 and then base64-decoded, while the cipher
            // name is only URL-decoded. The public-key algorithm is taken from the signing
            // certificate.
            jrefKey =
                keyMgr.storeCertificatePair(jrefSignCert,
                                            jrefEncryptCert,
                                            URLDecoder.decode(enAlg, "utf-8"),
                                            CertUtil.fromBase64(URLDecoder.decode(userSealB64, "utf-8")),
                                            CertUtil.fromBase64(URLDecoder.decode(userIvB64, "utf-8")),
                                            signCert.publicKeyAlg(),
                                            CertUtil.fromBase64(URLDecoder.decode(encPrivateKeyUser, "utf-8")));
        }
        catch (UnsupportedEncodingException e)
        {
            // If UTF-8 were reported unsupported, jrefKey would stay null and the method would
            // return null.
            e.printStackTrace();
        }
        
        // Returns the encryption certificate once the provider yields a stored private key.
        return jrefKey == null ? null : encryptCert;
    }
    
    /**
     * 获取证书集合
     */
    public CertSet listCerts()
        throws CertApiException
    {
        // Only certificates of this store that licMgr accepts are included.
        List<Certificate> certs = doListCerts(certStoreName);
        
        return new CertSet(certs.toArray(new Certificate[certs.size()]));
    }
    
    public Csr genCsr(String PIN)
        throws CertApiException
    {
        // Defaults to SM2 and the subject "CN=topca".
        return this.genCsr("SM2", "CN=topca", PIN);
    }
    
    public Csr genCsr(String algId, String PIN)
        throws CertApiException
    {
        return this.genCsr(algId, "CN=topca", PIN);
    }
    
    public Csr genCsr(String algId, String dn, String PIN)
        throws CertApiException
    {
        
        // SM2 gives 256 bits and SM3, while RSA1024 and RSA2048 give 1024 or 2048 bits with SHA1.
        // Any other name keeps 256 and SM3 and is still passed to sign as algId.
        int keySize = 256;
        String hashAlgo = "SM3";
        
        if ( ! algId.equalsIgnoreCase("SM2"))
        {
            if (algId.equalsIgnoreCase("RSA1024"))
            {
                keySize = 1024;
                hashAlgo = "SHA1";
            }
            else
            {
                if (algId.equalsIgnoreCase("RSA2048"))
                {
                    keySize = 2048;
                    hashAlgo = "SHA1";
                }
            }
        }
        
        // Whatever keyMgr.sign returns for this store is wrapped as the Csr.
        return new Csr(keyMgr.sign(certStoreName, dn, algId, keySize, hashAlgo, PIN));
    }
    
    public String gentest(String algId, String dn, String PIN)
        throws CertApiException
    {
        
        int keySize = 256;
        String hashAlgo = "SM3";
        
        if ( ! algId.equalsIgnoreCase("SM2"))
        {
            if (algId.equalsIgnoreCase("RSA1024"))
            {
                keySize = 1024;
                hashAlgo = "SHA1";
            }
            else
            {
                if (algId.equalsIgnoreCase("RSA2048"))
                {
                    keySize = 2048;
                    hashAlgo = "SHA1";
                }
            }
        }
        
        // Uses the same algorithm choice and sign call as genCsr, but discards the result and
        // returns a fixed string.
        keyMgr.sign(certStoreName, dn, algId, keySize, hashAlgo, PIN);
        
        return "hahah";
    }    
    
    public Csr genCsr(Certificate encryptCert)
        throws CertApiException
    {
        try  
        {
            // Parses the base64 form with the JDK X.509 CertificateFactory; any parse failure is
            // reported as ERR_CONV_CERT with the cause kept.
            java.security.cert.Certificate jrefCert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(CertUtil.fromBase64(encryptCert.toBase64())));
            
            // The Csr is built from the key identifier the ProviderManager holds for that
            // certificate in this store.
            return new Csr(keyMgr.getKeyId(certStoreName, jrefCert));
        }
        catch (CertificateException e)  
        {
            throw new CertApiException(TCAErrCode.ERR_CONV_CERT, e);
        }  
        
    }
    
    private static byte[] decryptEncKey(String params, Certificate certificate)
        throws CertApiException
    {
        String seal = "";
        String iv = "";
        String enKey = "";
        String alg = "";
        
        // Parses the same parameter format and keys as the two-certificate installCert.
        for (String p: params.split("&"))
        {
            String p_value = p.substring(p.indexOf("=") + 1, p.length());
            
            if (p.indexOf("encPrivateKeyUser=") == 0)
            {
                enKey = p_value;
            }
            else if (p.indexOf("userSeal=") == 0)
            {
                seal = p_value;
            }
            else if (p.indexOf("userCipher") == 0)
            {
                alg = p_value;
            }
            else if (p.indexOf("userIV") == 0)
            {
                iv = p_value;
            }
        }
        
        // The seal is decrypted with the certificate to recover the raw symmetric key, which then
        // decrypts the wrapped private key.
        byte[] keyBytes = certificate.decryptRaw(CertUtil.fromBase64(seal));
        
        // The cipher name is compared upper-cased, and any unrecognised name, including an empty
        // one, selects the stream cipher.
        ASN1ObjectIdentifier algorithm =
            alg.toUpperCase().equals("AES") ? CipherOids.AES
                : alg.toUpperCase().equals("DES") ? CipherOids.DES
                    : alg.toUpperCase().equals("DESEDE") ? CipherOids.DES
                        : CipherOids.STREAM_CIPHER;
        
        CipherWrapper cipher = null;
        
        // Uses the IV from params for the block ciphers; the stream cipher is initialised without
        // it.
        cipher = SymmetricCipher.newDecryptor(algorithm,
                                                    keyBytes,
                                                    CertUtil.fromBase64(iv)).getCipher();
        
        try
        {
            // Padding and block-size failures become CertApiException codes with the cause
            // attached.
            return cipher.doFinal(CertUtil.fromBase64(enKey));
        }
        catch (IllegalBlockSizeException e)
        {
            throw new CertApiException(TCAErrCode.ERR_ILLEGAL_BLOCK, e);
        }
        catch (BadPaddingException e)
        {
            throw new CertApiException(TCAErrCode.ERR_BAD_PADDING, e);
        }
        
    }
    
    private static List<Certificate> doListCerts(String storeName)
        throws CertApiException
    {
        // Keeps the order returned by getCertificates, filtered by licMgr.
        List<Certificate> result = new LinkedList<Certificate>();
        
        for (java.security.cert.Certificate x509: keyMgr.getCertificates(storeName))
        {
            try
            {
                if ( licMgr.isTrustedCertificate(x509))
                {
                    Certificate tmp = new Certificate(x509.getEncoded());
                    result.add(tmp);
                }
            }
            catch (CertificateEncodingException e)
            {
                throw new CertApiException(TCAErrCode.ERR_ENCODECERT, e);
            }
        }
        
        return result;
    }
    
}
