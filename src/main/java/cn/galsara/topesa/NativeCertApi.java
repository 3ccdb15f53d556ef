/*
 * Wraps the native key store reached through INativeBridge. Each operation first pushes this
 * object's database path to the bridge, which is one static instance shared by all NativeCertApi
 * objects. It then makes one bridge call and hands the returned string to NativeResult, which
 * throws CertApiException on a non-zero return code. Binary inputs and outputs cross the bridge as
 * Base64 text and are converted with CertUtil. getPublicKey combines two such lookups to rebuild a
 * Java PublicKey.
 */
package cn.galsara.topesa;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

/**
 * NativeCertApi is an encapsulation of c API.
 */
class NativeCertApi {
    //~ Instance fields ------------------------------------------------------------------------------------------------

    private static INativeBridge nativeBridge = INativeBridge.getInstance();
	/**
	 * Set only by the constructor and re-sent before each bridge call; no method here changes it
	 * afterwards.
	 */
	private String sysDbPath = null;
    
  
    //~ Constructors ---------------------------------------------------------------------------------------------------

    public NativeCertApi(String customlibpath) {
    	sysDbPath = customlibpath;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------
    public PublicKey getPublicKey(int keyid) throws CertApiException {
    	
    	// These are two separate bridge calls, for the raw key bytes and for the type string from
    	// getKeyType, and either can throw CertApiException.
    	byte[] pubkeybtes = getPublicKeyBytes(keyid);
    	String algorithm = getKeyType(keyid);
    	PublicKey publicKey = null;
    	try {
        	// getKeyType returns "SM2", "RSA1024" or "RSA2048", so every non-SM2 type takes the
        	// RSA branch.
        	if(algorithm.equalsIgnoreCase("SM2")){
        		// 公钥为SM2曲线上的点的编码
        		ECNamedCurveParameterSpec sm2 = ECNamedCurveTable.getParameterSpec("sm2p256v1");
        		publicKey = new BCECPublicKey("EC", new ECPublicKeySpec(sm2.getCurve().decodePoint(pubkeybtes), sm2), BouncyCastleProvider.CONFIGURATION);
        	} else {
        		// RSA公钥：序列中依次为模数和公钥指数
    	    	ASN1Sequence inSeq = ASN1Sequence.getInstance(pubkeybtes);
    	    	BigInteger modulus = ((ASN1Integer)inSeq.getObjectAt(0).toASN1Primitive()).getValue();
    	    	BigInteger publicExponent = ((ASN1Integer)inSeq.getObjectAt(1).toASN1Primitive()).getValue();
    	    	RSAPublicKeySpec rsaSpec = new RSAPublicKeySpec(modulus,publicExponent);
    	    	// The RSA key comes from whichever installed provider ranks first for "RSA", while
    	    	// the SM2 key is a BouncyCastle key object built directly.
    	    	publicKey = KeyFactory.getInstance("RSA").generatePublic(rsaSpec);
        	}
		} catch (GeneralSecurityException e) {
			// Only key-spec errors are wrapped; a malformed sequence or point fails with whatever
			// runtime exception the parser throws.
			throw new CertApiException(TCAErrCode.ERR_INVALID_KEY,e);
		}
		return publicKey;
    }
    public int getKeyPairsIdByCert(String pem_base64) throws CertApiException {
    	setSysDbPath(sysDbPath);
		// findKeyPairsIdByCert sets the path again and returns its result unchanged. A 0 is
		// therefore passed back, not raised as ERR_NOFOUND_PRIKEY the way getKeyPairsIdByPubKey
		// does it.
		return findKeyPairsIdByCert(pem_base64);  

    }
    
    /**
     * The DER bytes are passed on Base64-encoded, as the string variant expects.
     */
    public int getKeyPairsIdByCertDer(byte[] pem_base64) throws CertApiException {
    	String pem_base64Str = CertUtil.toBase64(pem_base64);
    	return getKeyPairsIdByCert(pem_base64Str);
    }

    public void setSysDbPath(String libpath) throws CertApiException {
        // The NativeResult is built only for its return-code check; it throws if the bridge
        // rejected the path.
        new NativeResult(nativeBridge.setSysDbPath(libpath));
    }
    
    public void changePin(String oldPin, String newPin, String deviceId, int keyPairId) throws CertApiException {
    	setSysDbPath(sysDbPath);
    	new NativeResult(nativeBridge.changePin(oldPin, newPin, deviceId, keyPairId));
    }
    
    public int generateKeyPair(String keyAlgorithm, String pinHash, String deviceId) throws CertApiException {
    	setSysDbPath(sysDbPath);
        NativeResult r = new NativeResult(nativeBridge.genKey(keyAlgorithm, pinHash, deviceId));
        return r.intValue;
    }
    
    public byte[] sign(int keyId, String data, String pin, String hash, String deviceId) throws CertApiException {
    	setSysDbPath(sysDbPath);
        NativeResult r = new NativeResult(nativeBridge.signRaw(keyId, data, pin, hash, deviceId));
        // The native side returns the signature Base64-encoded.
        return CertUtil.fromBase64(r.strValue);
    }

    public byte[] decrypt(int keyId, byte[] data, String pin, String deviceId) throws CertApiException {
    	setSysDbPath(sysDbPath);
        // The ciphertext goes to the bridge as Base64, and the plaintext comes back as Base64 and
        // is decoded here.
        NativeResult r = new NativeResult(nativeBridge.decryptRaw(keyId, CertUtil.toBase64(data), pin, deviceId));
        return CertUtil.fromBase64(r.strValue);
    }
    
    public byte[] getPublicKeyBytes(int keyid) throws CertApiException {
    	setSysDbPath(sysDbPath);
		NativeResult r = new NativeResult(nativeBridge.getPubKeyByKeyPairsId(keyid));
	    return CertUtil.fromBase64(r.strValue);
    }
    
    public byte[] getCertBytes(int keyid) throws CertApiException {
    	setSysDbPath(sysDbPath);
		NativeResult r = new NativeResult(nativeBridge.getCertByKeyPairsID(keyid));    
		// A missing or zero-length value gives null instead of an empty array.
		if(r.strValue == null || r.strValue.length() == 0) return null;
		return CertUtil.fromBase64(r.strValue);
    }
    
    public int getKeyPairsIdByPubKey(String pubKeyPem) throws CertApiException {
    	setSysDbPath(sysDbPath);
    	NativeResult r = new NativeResult(nativeBridge.getKeyPairsIdByPubKey(pubKeyPem));
    	// A zero id is treated as no matching private key.
    	if(r.intValue == 0) throw new CertApiException(TCAErrCode.ERR_NOFOUND_PRIKEY);
    	return r.intValue;
    }

    private int findKeyPairsIdByCert(String pem_base64_derstr) throws CertApiException {
    	  setSysDbPath(sysDbPath);
		  NativeResult r = new NativeResult(nativeBridge.getKeyPairsIdByCert(pem_base64_derstr));  
	    return r.intValue;
    }
    
    public void importCert(int keyPairsID, String der_base64) throws CertApiException {
    	setSysDbPath(sysDbPath);
    	new NativeResult(nativeBridge.importCert(keyPairsID,der_base64));
    }

	public int countKeyPairs() throws CertApiException {
		setSysDbPath(sysDbPath);
		NativeResult r = new NativeResult(nativeBridge.listAllKeyPairsID());
		return r.intValue;
	}

	public String getKeyType(int keyid) throws CertApiException {
		setSysDbPath(sysDbPath);
		NativeResult r = new NativeResult(nativeBridge.getKeyInfoByKeyId(keyid));
		// The value is split on '|'. A first field of "2" means SM2. Otherwise the second field is
		// read as a bit length: 1024 gives RSA1024, and any other number, for example 4096, gives
		// RSA2048. A non-numeric field throws NumberFormatException.
		String type = r.strValue.split("\\|")[0];
		if(type.equals("2")) return "SM2";
		int len = Integer.valueOf(r.strValue.split("\\|")[1]);
		if(len == 1024) return "RSA1024";
		return "RSA2048";
	}

	public void deleteCert(int keyid) throws CertApiException {
		setSysDbPath(sysDbPath);
		new NativeResult(nativeBridge.deleteCert(keyid));
	}

	public boolean verifyPin(int keyid, String pin) throws CertApiException {
		setSysDbPath(sysDbPath);
		NativeResult r = new NativeResult(nativeBridge.verifyPinKeyStroe(keyid,pin));	
		// A non-zero return code has already thrown inside NativeResult, so false here can only
		// come from a non-zero integer value.
		return r.intValue == 0;
	}

	public int importPrivateKey(String signCert, String encPublicKey, String keyAlgorithm, String sealedKey, String iv,
			String cipherAlg, String encryptedPrivateKey, String pin, String deviceId) throws CertApiException {
		setSysDbPath(sysDbPath);
		// All nine arguments are forwarded to the bridge unchanged, and the integer value of the
		// result is returned.
		NativeResult r = new NativeResult(nativeBridge.importPrivateKey(signCert,encPublicKey,keyAlgorithm,sealedKey,iv,cipherAlg,encryptedPrivateKey,pin,deviceId));	
		return r.intValue;
	}

}
