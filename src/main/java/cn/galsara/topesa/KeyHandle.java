/*
 * Implements PrivateKey as a handle that holds only an index into a NativeCertApi store. Every
 * operation (PIN check and change, decryption, signing, public key lookup, deletion) is passed to
 * the store with that index. Signing and decryption take the plain PIN from PinRegistry by the
 * key's public key, and both, like PIN change, require TCA.androidDevId. The standard PrivateKey
 * getters return null or an empty array, so the handle only works inside this package's code
 * paths.
 */
package cn.galsara.topesa;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;

/**
 * 此对象仅仅是一个键值载体，此处实现PrivateKey接口，实际上所有实现操作全部依赖于内部变量：证书索引值
 * 
 */
class KeyHandle implements PrivateKey {
	private int keyId;// 键值

	public int getKeyId() {
		return keyId;
	} // 键值

	private NativeCertApi store; // 证书库对象

	public KeyHandle(int key, NativeCertApi store) {
		this.keyId = key;
		this.store = store;
	}

	public boolean verify(String pin) throws CertApiException {
		try {
			String pinHash = CertUtil.toHex(CertUtil.hashSha1(pin.getBytes("utf-8")));
			return store.verifyPin(keyId, pinHash);
		} catch (UnsupportedEncodingException e) {
			throw new CertApiException(TCAErrCode.ERR_STR_ENCODING, e);
		}
	}

	public byte[] decrypt(byte[] message) throws CertApiException {
		if (TextUtils.isEmpty(TCA.androidDevId)) {
			throw new CertApiException(TCAErrCode.ERR_DEVICE_ID);
		}
		String pin = PinRegistry.getPin(getPublicKey());
		return store.decrypt(keyId, message, pin, TCA.androidDevId);
	}

	// 主签名逻辑
	public byte[] signDigest(byte[] data, String hashAlg) throws CertApiException {
		PublicKey publicKey = getPublicKey();
		byte[] hashSignData = null;
		String hash = "";
		if (hashAlg.equalsIgnoreCase("SHA1")) {
			hashSignData = CertUtil.hashSha1(data);
			hash = "";
		} else if (hashAlg.equalsIgnoreCase("SHA256")) {
			hashSignData = CertUtil.hashSha256(data);
		} else if (hashAlg.equalsIgnoreCase("")) {
			try {
				// The public key is passed to hashSm3 along with the data, so the digest depends
				// on this key as well as the input.
				hashSignData = CertUtil.hashSm3(data, (ECPublicKey) getPublicKey());
				hash = "";
			} catch (InvalidKeyException e) {
				throw new CertApiException(TCAErrCode.ERR_INVALID_KEY, e);
			}
		} else {
			throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
		}
		String pin = PinRegistry.getPin(publicKey);
		if (TextUtils.isEmpty(TCA.androidDevId)) {
			throw new CertApiException(TCAErrCode.ERR_DEVICE_ID);
		}
		String hashStr = CertUtil.toBase64(hashSignData);
		// The value passed as hash is the one set in the matching branch, or the initial value for
		// the branch that leaves it unchanged.
		byte[] signedData = store.sign(keyId, hashStr, pin, hash, TCA.androidDevId);
		// 在签名值前加上SEQUENCE标签和长度
		if (publicKey.getAlgorithm().equalsIgnoreCase("")) {
			// Wraps the native result as a DER SEQUENCE with a single length byte. For example, 70
			// signature bytes become 72 bytes starting 0x30 0x46.
			byte[] result = new byte[signedData.length + 2];
			result[0] = (byte) 0x30;
			result[1] = (byte) signedData.length;
			System.arraycopy(signedData, 0, result, 2, signedData.length);
			return result;
		}
		return signedData;
	}

	/* 获取公钥 */
	public PublicKey getPublicKey() throws CertApiException {
		return store.getPublicKey(keyId);
	}

	public void deleteKey() throws CertApiException {
		store.deleteCert(keyId);
	}

	public void changePin(String pin, String pinNew) throws CertApiException {
		if (TextUtils.isEmpty(TCA.androidDevId)) {
			throw new CertApiException(TCAErrCode.ERR_DEVICE_ID);
		}
		store.changePin(pin, pinNew, TCA.androidDevId, keyId);
	}

	@Override
	public String getAlgorithm() {
		return null;
	}

	@Override
	public byte[] getEncoded() {
		return new byte[0];
	}

	@Override
	public String getFormat() {
		return null;
	}
}
