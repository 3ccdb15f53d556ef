/*
 * Adapts a KeyHandle to BouncyCastle's ContentSigner so a PKCS#10 builder can sign with a key held
 * in the native store. The builder writes the bytes to be signed into an in-memory buffer.
 * getSignature then hands the whole buffer and the hash name to KeyHandle.signDigest, which hashes
 * and signs. Checked failures are rethrown as RuntimeException with the original as cause, so
 * FileCertProvider.signWithDigest can recover them.
 */
package cn.galsara.topesa;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.ContentSigner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.PublicKey;

class DigestSigner implements ContentSigner {
	private Algorithm algorithm = Algorithm.SHA1withRSA;
	private KeyHandle keyHandle;// 私钥载体
	/**
	 * The buffer is never reset, so one instance is meant for a single signing; reuse would sign
	 * the earlier bytes as well.
	 */
	private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private String hashName;

	/**
	 * Only the three names checked below are accepted, matched in any casing; any other name fails
	 * here with ERR_INVALID_ALGPARAMET before any signing starts.
	 */
	public DigestSigner(KeyHandle keyHandle, String hashAlg) throws CertApiException {
		this.keyHandle = keyHandle;// 键值
		this.hashName = hashAlg;
		if (hashAlg.equalsIgnoreCase("SHA1")) {
			this.algorithm = Algorithm.SHA1withRSA;
		} else if (hashAlg.equalsIgnoreCase("SHA256")) {
			this.algorithm = Algorithm.SHA256withRSA;
		} else if (hashAlg.equalsIgnoreCase("")) {
			this.algorithm = Algorithm.SM3withSM2;
		} else {
			throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
		}
	}

	@Override
	public AlgorithmIdentifier getAlgorithmIdentifier() {
		// The OID comes from the algorithm chosen in the constructor and must agree with the hash
		// that signDigest applies for the same hashName.
		return new AlgorithmIdentifier(new ASN1ObjectIdentifier(Algorithm.getOid(algorithm)));
	}

	@Override
	public OutputStream getOutputStream() {
		return buffer;
	}

	@Override
	public byte[] getSignature() {
		byte[] out = buffer.toByteArray();
		try {
			return keyHandle.signDigest(out, hashName);
		} catch (CertApiException e) {
			// ContentSigner.getSignature cannot throw checked exceptions, so the CertApiException
			// travels as the cause.
			throw new RuntimeException(e.getMessage().trim(), e);
		}
	}

	public PublicKey getPublicKey() {
		try {
			return keyHandle.getPublicKey();
		} catch (CertApiException e) {
			throw new RuntimeException("CertApiException Error : " + e.getMessage(), e);
		}
	}

}
