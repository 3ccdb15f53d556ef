/*
 * Defines what a certificate store offers. It finds certificates by index or by public key,
 * resolves a certificate or public key to its private key, stores a signing and encryption
 * certificate pair with its wrapped private key, and generates a new key pair returned as a signed
 * request. FileCertProvider is the implementation used by ProviderManager.
 */
package cn.galsara.topesa;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;

interface CertProvider {
	// certificate
	public String getKeyId(Certificate cert) throws CertApiException;

	public boolean updateCertificate(Certificate cert, boolean ignoreValidation) throws CertApiException;

	public boolean storeCertificatePair(Certificate signCert, Certificate encryptCert, String cipherAlg, byte[] sealedKey, byte[] iv, String keyAlgorithm, byte[] encryptedPrivateKey) throws CertApiException;

	public Certificate[] getCertificates() throws CertApiException;

	public Certificate loadCertificate(int keyPairId) throws CertApiException;

	public int getCertIndex(Certificate cert) throws CertApiException;
	
	public int getCertCount() throws CertApiException;

	// private key
	public PrivateKey findPrivateKey(PublicKey pubkey) throws CertApiException;

	public PrivateKey getPrivateKey(Certificate cert) throws CertApiException;

	// sign
	public String sign(String dn, String algId, int keySize, String hashAlg, String pin) throws CertApiException;
}
