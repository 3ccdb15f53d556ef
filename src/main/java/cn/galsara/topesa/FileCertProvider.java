package cn.galsara.topesa;

import android.text.TextUtils;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.interfaces.DSAKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.interfaces.DHKey;

/**
 * Implements CertProvider on top of a NativeCertApi store rooted at one keystore directory. Keys
 * are referred to by integer indexes in that store, wrapped in KeyHandle objects whose methods
 * call back into the same store. PINs are sent to the native layer as the hex SHA-1 of their UTF-8
 * bytes. sign records the plain PIN in PinRegistry under the new public key, and later signing,
 * decryption and storeCertificatePair look it up there. Key generation, import and signing all
 * require TCA.androidDevId to be set first.
 */
class FileCertProvider implements CertProvider {
	private KeyStoreConfig config;
	private NativeCertApi store;
	private static INativeBridge nativeBridge = INativeBridge.getInstance();

	public FileCertProvider(KeyStoreConfig config) throws CertApiException {
		this.config = config;
		// The native store is created before the directory is ensured. The mkdirs result is
		// ignored; the second exists check decides failure.
		this.store = new NativeCertApi(this.config.getDbPath());
		File file = new File(this.config.getDbPath());
		if (!file.exists())
			file.mkdirs();
		if (!file.exists()) {
			throw new CertApiException(TCAErrCode.ERR_FILE_MKDIRS);
		}
	}

	@Override
	public Certificate[] getCertificates() throws CertApiException {
		return loadCertificates();
	}

	// 4、签名接口
	@Override
	public String sign(String dn, String algId, int keySize, String hashAlg, String pin) throws CertApiException {
		int certIndex = 0;
		try {

			if (TextUtils.isEmpty(TCA.androidDevId)) {
				throw new CertApiException(TCAErrCode.ERR_DEVICE_ID);
			}

			// Same PIN transform as KeyHandle.verify, so a PIN given here verifies there.
			String pinHash = CertUtil.toHex(CertUtil.hashSha1(pin.getBytes("utf-8")));
			certIndex = store.generateKeyPair(algId, pinHash, TCA.androidDevId);
		} catch (UnsupportedEncodingException e) {
			throw new CertApiException(TCAErrCode.ERR_STR_ENCODING, e);
		}
		KeyHandle key = new KeyHandle(certIndex, store);
		// Registers the plain PIN against the new public key so DigestSigner's call into
		// signDigest, and any later storeCertificatePair for this key, can retrieve it.
		PinRegistry.setPin(key.getPublicKey(), pin);
		return CertUtil.toBase64(signWithDigest(dn, new DigestSigner(key, hashAlg), hashAlg));
	}

	// 5、取唯一键值信息接口
	@Override
	public String getKeyId(Certificate cert) throws CertApiException {
		int certIndex;
		DigestSigner signData;
		String hashAlg = null;
		try {
			certIndex = store.getKeyPairsIdByCertDer(cert.getEncoded());
			PublicKey publicKey = cert.getPublicKey();
			String algorithm = publicKey.getAlgorithm();
			int keyLength;
			if (publicKey instanceof RSAKey) {
				keyLength = ((RSAKey) publicKey).getModulus().bitLength();
			} else if (publicKey instanceof DSAKey) {
				keyLength = ((DSAKey) publicKey).getParams().getP().bitLength();
			} else if (publicKey instanceof DHKey) {
				keyLength = ((DHKey) publicKey).getParams().getP().bitLength();
			} else {
				keyLength = 256;
				hashAlg = "";
				if ("".equals(publicKey.getAlgorithm())) {
					keyLength = 256;
				}
			}
			if (keyLength == 256) {
				hashAlg = "";
			} else {
				hashAlg = "";
			}
			KeyHandle key = new KeyHandle(certIndex, store);
			signData = new DigestSigner(key, hashAlg);
			String userName = CertUtil.parseCert(cert.getEncoded()).getSubjectDN().toString();
			return CertUtil.toBase64(signWithDigest(userName, signData, hashAlg));
		} catch (CertificateEncodingException e) {
			throw new CertApiException(TCAErrCode.ERR_ENCODECERT, e);
		}
	}

	// 2、证书库操作-证书操作1：存证书
	@Override
	public boolean updateCertificate(Certificate cert, boolean requireTrustedAnchor) throws CertApiException {
		final PrivateKey privateKey;
		try {
			privateKey = getPrivateKey(cert);// 对应证书私钥
			String encryptData = CertUtil.toBase64(cert.getEncoded());
			// The cast holds because findPrivateKey in this class always returns a KeyHandle; the
			// certificate is imported under that key's index.
			store.importCert(((KeyHandle) privateKey).getKeyId(), encryptData);
		} catch (CertificateEncodingException e) {
			throw new CertApiException(TCAErrCode.ERR_ENCODECERT, e);
		}
		return true;
	}

	// 2、证书库操作：取证书对应的私钥
	@Override
	public PrivateKey getPrivateKey(Certificate cert) throws CertApiException {
		return findPrivateKey(cert.getPublicKey());
	}

	// 2、证书库操作-私钥对象（实现PrivateKey接口的类）:
	@Override
	public PrivateKey findPrivateKey(PublicKey pk) throws CertApiException {
		// The lookup key is the Base64 of the raw public key bytes from encodePublicKey, so the
		// store must have saved keys in the same encoding.
		String keyValue = CertUtil.toBase64(encodePublicKey(pk));
		int keyIndex = store.getKeyPairsIdByPubKey(keyValue);
		// A KeyHandle is returned for whatever index the store reports; this method only fails if
		// the store call throws.
		return new KeyHandle(keyIndex, store);
	}

	// 1、证书库操作:存证书公私钥对
	@Override
	public boolean storeCertificatePair(Certificate signCertificate, Certificate encryptCertificate, String cipherAlg, byte[] sealedKey,
			byte[] iv, String keyAlgorithm, byte[] encryptedPrivateKey) throws CertApiException {
		try {
			if (TextUtils.isEmpty(TCA.androidDevId)) {
				throw new CertApiException(TCAErrCode.ERR_DEVICE_ID);
			}
			String signCert = CertUtil.toBase64(signCertificate.getEncoded());
			String ePubKey = CertUtil.toBase64(encodePublicKey(encryptCertificate.getPublicKey()));
			String sealedKeyBase64 = CertUtil.toBase64(sealedKey);
			String ivBase64 = CertUtil.toBase64(iv);
			String encryptedPrivateKeyBase64 = CertUtil.toBase64(encryptedPrivateKey);
			// The PIN must have been registered by sign for this signing key in PinRegistry.
			String pin = PinRegistry.getPin(signCertificate.getPublicKey());
			int certIndex = store.importPrivateKey(signCert, ePubKey, keyAlgorithm, sealedKeyBase64, ivBase64, cipherAlg, encryptedPrivateKeyBase64, pin, TCA.androidDevId);
			String encryptCert = CertUtil.toBase64(encryptCertificate.getEncoded());
			// The encryption certificate is filed under the same index that importPrivateKey
			// returned for the signing certificate and the wrapped key.
			store.importCert(certIndex, encryptCert);
		} catch (CertificateEncodingException e) {
			throw new CertApiException(TCAErrCode.ERR_ENCODECERT, e);
		}
		return true;
	}

	// 1、证书库操作:根据编号取证书
	@Override
	public Certificate loadCertificate(int keyPairId) throws CertApiException {
		byte[] cert = store.getCertBytes(keyPairId);
		// An empty or missing entry at this index yields null instead of an exception.
		if (cert == null || cert.length == 0)
			return null;
		return CertUtil.parseCert(cert);
	}
	
	/**
	 * 1、证书库操作：检索证书ID
	 */
	@Override
	public int getCertIndex(Certificate cert) throws CertApiException {
		try {
			// Every failure, including a failed key lookup, is reported as ERR_ENCODECERT.
			return ((KeyHandle) getPrivateKey(cert)).getKeyId();
		} catch (Exception e) {
			throw new CertApiException(TCAErrCode.ERR_ENCODECERT, e);
		}
	}

	@Override
	public int getCertCount() throws CertApiException {
		return store.countKeyPairs();
	}

	// /////////////////////////////// 内部方法,工具方法 /////////////////////////
	/** 生成签名报文 */
	private byte[] signWithDigest(String userName, DigestSigner signData, String hashAlg) throws CertApiException {
		try {
			// The request's public key is read from the store through the KeyHandle, not taken
			// from a certificate.
			return new JcaPKCS10CertificationRequestBuilder(new X500Name(userName), signData.getPublicKey()).build(signData).getEncoded();
		} catch (IOException e) {
			throw new CertApiException(TCAErrCode.ERR_STREAM, e);
		} catch (RuntimeException e) {
			// Unwraps the CertApiException that DigestSigner packed into a RuntimeException, so
			// callers see the original error code.
			throw e.getCause() instanceof CertApiException ? (CertApiException) e.getCause()
					: new CertApiException(TCAErrCode.ERR_OPERATORCREATION, e);
		}
	}

	// 内部方法,LIST取CERT
	private Certificate[] loadCertificates() throws CertApiException {
		List<Certificate> result = new ArrayList<Certificate>();
		// Indexes run from 1 to count, and empty slots are skipped. For example, with count 3 and
		// slot 2 empty, two certificates are returned.
		int count = store.countKeyPairs();
		for (int i = 0; i < count; i++) {
			byte[] cert = store.getCertBytes(i + 1);
			if (cert == null || cert.length == 0)
				continue;
			result.add(CertUtil.parseCert(cert));
		}
		return (Certificate[]) result.toArray(new Certificate[result.size()]);
	}

	// 5、取唯一键值信息接口:根据公钥对象取编码
	private byte[] encodePublicKey(PublicKey pk) {
		if (pk.getAlgorithm().equalsIgnoreCase("")) {
			// The uncompressed EC point, meaning 0x04 followed by X and Y.
			return ((BCECPublicKey) pk).getQ().getEncoded(false);
		} else {
			// Otherwise the contents of the BIT STRING at position 1 of the SubjectPublicKeyInfo.
			// For RSA, that is the DER RSAPublicKey structure.
			return ((ASN1BitString) ASN1Sequence.getInstance(pk.getEncoded()).getObjectAt(1).toASN1Primitive()).getBytes();
		}
	}

	// 读取设备号
	public String getDeviceId() throws CertApiException {
		// Points the native system database at this keystore's path before the bridge call, so the
		// device id is read from this store.
		store.setSysDbPath(config.getDbPath());
		NativeResult selectDeviceId = new NativeResult(nativeBridge.selectDeviceId());
		return selectDeviceId.strValue;
	}

	public int insertDeviceId(String originDeviceId) throws CertApiException {
		store.setSysDbPath(config.getDbPath());
		NativeResult insertDeviceId = new NativeResult(nativeBridge.insertDeviceId(originDeviceId));
		return insertDeviceId.intValue;
	}

	/**
	 * Returns the stored device id when one exists. If none is stored, it inserts originDeviceId
	 * and returns it when the insert reports 0. Any other insert result returns the empty value
	 * that was read.
	 */
	public String getOrCreateDeviceId(String originDeviceId) throws CertApiException {
		// 取一次devicedId
		String deviceId = getDeviceId();
		// 如果没有取到设备号,重新插入设备号并返回源设备号
		if (TextUtils.isEmpty(deviceId)) {
			int insertDeviceId = insertDeviceId(originDeviceId);
			if (insertDeviceId == 0) {
				return originDeviceId;
			}
		}
		return deviceId;
	}

}
