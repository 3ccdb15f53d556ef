/*
 * Reads a PKCS#7 message from DER bytes or from Base64 text with optional PEM markers, and accepts
 * only signed-data or enveloped-data in their standard or SM2 forms. init runs once per instance
 * and fills either cmsSignedData or cmsEnvelopedData, with pkcs7Type recording which. For signed
 * messages, verify pairs each signer with an embedded certificate and checks the signed attributes
 * and the signature. It then requires a licensed issuer. For enveloped messages, getEncCert finds
 * a local certificate by recipient serial, and decryptMessage unwraps the session key through a
 * given certificate and decrypts the content.
 */
package cn.galsara.topesa;

import cn.selvarel.pkix.std.cms.asn1.oid.ContentTypeOids;
import cn.selvarel.pkix.std.cms.data.ContentEncryptionInfo;
import cn.selvarel.pkix.std.cms.data.EnvelopedData;
import cn.selvarel.pkix.std.cms.data.RecipientInfo;
import cn.selvarel.pkix.std.cms.data.SignedData;
import cn.selvarel.pkix.std.cms.data.SignerInfo;
import cn.selvarel.provider.engine.CipherEngine;
import cn.selvarel.provider.engine.Sm2SignatureVerifier;
import cn.selvarel.provider.oid.DigestOids;
import cn.selvarel.symmetric.SymmetricCipher;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Null;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.util.encoders.Hex;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class Pkcs7 {
	private static final String beginMarker = "-----BEGIN PKCS7-----";
	private static final String endMarker = "-----END PKCS7-----";

	/**
	 * Shared by every instance; licMgr decides whether a signer or recipient certificate comes
	 * from a licensed issuer, and that check runs only after a signature verifies or a recipient
	 * matches.
	 */
	private static LicenseVerifier licMgr = LicenseVerifier.getInstance();
	private static ProviderManager keyMgr = ProviderManager.getInstance();

	/**
	 * Only one of these two is set, chosen by init; the other stays null.
	 */
	private SignedData cmsSignedData;
	private EnvelopedData cmsEnvelopedData;
	/**
	 * Holds the standard PKCS OID even when the input used an SM2 content type, so later type
	 * checks compare against PKCSObjectIdentifiers.signedData only.
	 */
	private ASN1ObjectIdentifier pkcs7Type;

	public Pkcs7(byte[] pkcs7Data) throws CertApiException {
		this.init(pkcs7Data);
	}

	/**
	 * The markers are stripped only when the begin marker is present; any other text around the
	 * Base64 is left for CertUtil.fromBase64 to handle.
	 */
	public Pkcs7(String base64) throws CertApiException {
		if (base64.contains(beginMarker)) {
			base64 = base64.replaceAll(beginMarker, "");
			base64 = base64.replaceAll(endMarker, "");
		}
		byte[] pkcs7Data = CertUtil.fromBase64(base64);

		this.init(pkcs7Data);
	}

	/**
	 * Takes the first element of the outer SEQUENCE as the content type; if that element is not an
	 * OID, the cast raises ClassCastException instead of CertApiException.
	 */
	private void init(byte[] data) throws CertApiException {
		ASN1ObjectIdentifier contentType = (ASN1ObjectIdentifier) ASN1Sequence.getInstance(data)
				.getObjectAt(0);
		if (contentType.equals(ContentTypeOids.signedData) || contentType.equals(ContentTypeOids.sm2SignedData)) {

			// SM2 signed-data is stored under the standard signedData OID, so SignedData parses
			// both forms.
			this.pkcs7Type = PKCSObjectIdentifiers.signedData;
			try {
				this.cmsSignedData = new SignedData(data);
			} catch (CMSException e) {
				throw new CertApiException(TCAErrCode.ERR_CMS_BADSIGN, e);
			}

		} else if (contentType.equals(ContentTypeOids.envelopedData)
				|| contentType.equals(ContentTypeOids.sm2EnvelopedData)) {

			this.pkcs7Type = PKCSObjectIdentifiers.envelopedData;
			try {
				this.cmsEnvelopedData = new EnvelopedData(data);
			} catch (CMSException e) {
				throw new CertApiException(TCAErrCode.ERR_GENERATE_ENVELOPDATA,
						e);
			}

		} else if (contentType.equals(ContentTypeOids.signedAndEnvelopedData)
				|| contentType.equals(ContentTypeOids.sm2SignedAndEnvelopedData)) {

			// Signed-and-enveloped, digested and encrypted data are recognised but rejected with
			// the same ERR_CONTENTTYPE as an unknown OID.
			throw new CertApiException(TCAErrCode.ERR_CONTENTTYPE);
		} else if (contentType.equals(ContentTypeOids.digestedData)
				|| contentType.equals(ContentTypeOids.sm2DigestedData)) {
			throw new CertApiException(TCAErrCode.ERR_CONTENTTYPE);
		} else if (contentType.equals(ContentTypeOids.encryptedData)
				|| contentType.equals(ContentTypeOids.sm2EncryptedData)) {
			throw new CertApiException(TCAErrCode.ERR_CONTENTTYPE);
		} else {
			throw new CertApiException(TCAErrCode.ERR_CONTENTTYPE);
		}
	}

	/**
	 * Returns null for a detached signature that has no embedded content. The cast assumes the
	 * parsed content object is a byte array.
	 */
	public byte[] contentMessage() throws CertApiException {
		if (this.pkcs7Type.equals(PKCSObjectIdentifiers.signedData)) {
			if (this.cmsSignedData.getSignedContent() == null)
				return null;

			return (byte[]) this.cmsSignedData.getSignedContent().getContent();
		}
		throw new CertApiException(TCAErrCode.ERR_BAD_PKCS7TYPE);
	}

	/**
	 * Verifies against the embedded content. A detached signature gives null here, and doVerify
	 * then throws ERR_PKCS7_VERIFY_NOPLAIN.
	 */
	public Certificate verify() throws CertApiException {
		if (!this.pkcs7Type.equals(PKCSObjectIdentifiers.signedData)) {
			throw new CertApiException(TCAErrCode.ERR_BAD_PKCS7TYPE);
		}
		byte[] plainData = contentMessage();
		ArrayList certs = doGetCerts();
		return doVerify(plainData, certs);
	}

	/**
	 * For detached signatures: the caller's bytes are checked and any embedded content is ignored.
	 */
	public Certificate verify(byte[] anotherPlain) throws CertApiException {
		if (!this.pkcs7Type.equals(PKCSObjectIdentifiers.signedData)) {
			throw new CertApiException(TCAErrCode.ERR_BAD_PKCS7TYPE);
		}
		ArrayList certs = doGetCerts();
		return doVerify(anotherPlain, certs);
	}

	/**
	 * Returns the first local certificate whose serial matches a recipient, trying recipients in
	 * order; unlike decryptMessage, the issuer is not compared.
	 */
	public Certificate getEncCert() throws CertApiException {
		ArrayList recipientInfos = (ArrayList) this.cmsEnvelopedData.getRecipientInfos()
				.getRecipients();
		if (recipientInfos.size() == 0) {
			throw new CertApiException(TCAErrCode.ERR_PKCS7_NORECIPIENT);
		}
		CertSet localCerts = CertStore.listAllCerts();
		if (localCerts.size() == 0) {
			throw new CertApiException(TCAErrCode.ERR_PKCS7_DECRYPT_NOCERT);
		}
		for (Iterator it = recipientInfos.iterator(); it.hasNext();) {
			RecipientInfo info = (RecipientInfo) it.next();
			// toByteArray keeps a sign byte, so serial 0x80 encodes as bytes 00 80 and gives the
			// hex string "0080", which is then upper-cased for bySerialnumber.
			byte[] serial = info.getRecipientId().getSerialNumber().toByteArray();
			String serialNumber = new String(Hex.encode(serial));

			String targetSn = serialNumber.toUpperCase();

			CertSet certs = localCerts.bySerialnumber(targetSn);
			if (certs.size() == 0) {
				continue;
			}

			return certs.get(0);
		}
		throw new CertApiException(TCAErrCode.ERR_PKCS7_DECRYPT_NOCERT);
	}

	/**
	 * Decrypts with the first recipient whose serial (case-insensitive) and issuer string both
	 * equal those of enveloperCert; the local store must still be non-empty.
	 */
	public byte[] decryptMessage(Certificate enveloperCert)
			throws CertApiException {
		ArrayList recipientInfos = (ArrayList) this.cmsEnvelopedData.getRecipientInfos()
				.getRecipients();
		if (recipientInfos.size() == 0) {
			throw new CertApiException(TCAErrCode.ERR_PKCS7_NORECIPIENT);
		}

		CertSet localCerts = CertStore.listAllCerts();
		if (localCerts.size() == 0) {
			throw new CertApiException(TCAErrCode.ERR_PKCS7_DECRYPT_NOCERT);
		}
		for (Iterator it = recipientInfos.iterator(); it.hasNext();) {
			RecipientInfo info = (RecipientInfo) it.next();
			byte[] serial = info.getRecipientId().getSerialNumber().toByteArray();
			String serialNumber = new String(Hex.encode(serial));

			String targetSn = serialNumber.toUpperCase();

			String issuer = info.getRecipientId().getIssuer().toString();
			if ((!targetSn.equalsIgnoreCase(enveloperCert.serialNumber()))
					|| (!issuer.equals(enveloperCert.issuer()))) {
				continue;
			}

			X509Certificate signer = CertUtil.parseCertPem(enveloperCert
					.toBase64());
			// The licence check comes before the session key is unwrapped, so an unlicensed
			// certificate's key is never used.
			if (!licMgr.isTrustedIssuer(signer)) {
				throw new CertApiException(TCAErrCode.ERR_CERT_UNLIC);
			}

			byte[] sessionKey = enveloperCert.decryptRaw(info.getEncryptedKey());

			ContentEncryptionInfo cei = info.getContentEncryption();
			ASN1Encodable params = cei.getAlgorithm().getParameters();
			byte[] iv = null;
			// A NULL parameter means the algorithm takes no IV; otherwise the parameters must be
			// an OCTET STRING holding the IV, or the cast fails.
			if (((params instanceof ASN1Null)) != true) {
				iv = ((ASN1OctetString) params).getOctets();
			}
			CipherEngine cipher = SymmetricCipher
					.newDecryptor(cei.getAlgorithm().getAlgorithm(), sessionKey, iv).getCipher();
			try {
				// Returns at the first matching recipient, and a decryption error is thrown
				// without trying later recipients.
				return cipher.doFinal(info.getEncryptedContent());
			} catch (IllegalBlockSizeException e) {
				throw new CertApiException(TCAErrCode.ERR_ILLEGAL_BLOCK, e);
			} catch (BadPaddingException e) {
				throw new CertApiException(TCAErrCode.ERR_BAD_PADDING, e);
			} catch (IOException e) {
				throw new CertApiException(TCAErrCode.ERR_STREAM, e);
			} catch (CMSException e) {
				throw new CertApiException(TCAErrCode.ERR_DEC_PKCS7, e);
			}
		}
		// Reached when no recipient matches enveloperCert's serial and issuer.
		throw new CertApiException(TCAErrCode.ERR_NOFOUND_PRIKEY);
	}

	/**
	 * Wraps each embedded certificate in the order the SignedData store returns them; one that
	 * fails to encode aborts the whole call.
	 */
	public CertSet getCerts() throws CertApiException {
		if (!this.pkcs7Type.equals(PKCSObjectIdentifiers.signedData)) {
			throw new CertApiException(TCAErrCode.ERR_BAD_PKCS7TYPE);
		}
		ArrayList intCerts = doGetCerts();
		Certificate[] certs = new Certificate[intCerts.size()];
		for (int i = 0; i < intCerts.size(); i++) {
			X509CertificateHolder cert = (X509CertificateHolder) intCerts.get(i);
			try {
				certs[i] = new Certificate(cert.getEncoded());
			} catch (IOException e) {
				throw new CertApiException(TCAErrCode.ERR_CONV_CERT, e);
			}
		}
		return new CertSet(certs);
	}

	/**
	 * Tries every signer against every certificate whose SignerId matches. A false verification
	 * moves on to the next pair, but any exception from verifySignerInfo, such as a digest
	 * mismatch, ends the search at once.
	 */
	private Certificate doVerify(byte[] plainData, ArrayList certs)
			throws CertApiException {
		if (plainData == null) {
			throw new CertApiException(TCAErrCode.ERR_PKCS7_VERIFY_NOPLAIN);
		}

		if ((certs == null) || (certs.size() == 0)) {
			throw new CertApiException(TCAErrCode.ERR_PKCS7_VERIFY_NOCERT);
		}

		ArrayList signerInfos = (ArrayList) this.cmsSignedData.getSignerInfos()
				.getSigners();
		if (signerInfos.size() == 0) {
			throw new CertApiException(TCAErrCode.ERR_PKCS7_NOSIGNER);
		}
		for (int i = 0; i < signerInfos.size(); i++) {
			SignerInfo signer = (SignerInfo) signerInfos.get(i);
			SignerId sid = signer.getSignerId();
			for (int j = 0; j < certs.size(); j++) {
				X509CertificateHolder cert = (X509CertificateHolder) certs.get(j);

				if (sid.match(cert)) {
					try {
						X509Certificate signCert = CertUtil.parseCert(cert
								.getEncoded());
						boolean ss = verifySignerInfo(plainData, signer,
								signCert.getPublicKey());
						if (ss) {
							// Checked only after the signature holds, so a valid signature from an
							// unlicensed issuer throws ERR_CERT_UNLIC without trying the other
							// signers.
							if (!licMgr.isTrustedIssuer(signCert)) {
								throw new CertApiException(TCAErrCode.ERR_CERT_UNLIC);
							}
							return new Certificate(signCert.getEncoded());
						}
					} catch (CertificateEncodingException e) {
						throw new CertApiException(TCAErrCode.ERR_ENCODECERT, e);
					} catch (IOException e) {
						throw new CertApiException(TCAErrCode.ERR_STREAM, e);
					}
				}
			}
		}
		throw new CertApiException(TCAErrCode.ERR_PKCS7_VERIFY_FAILD);
	}

	private boolean verifySignerInfo(byte[] plainData, SignerInfo signer,
			PublicKey publicKey) throws CertApiException {
		// Any public key that is not SM2 goes down the RSA path, whatever its actual algorithm.
		String algoDesc = "RSA";

		if (CertUtil.keyAlgorithm(publicKey).equalsIgnoreCase(("SM2"))) {
			algoDesc = "SM2";
		} else {
			algoDesc = "RSA";
		}

		String digestAlgoDesc = "SM3";
		// The digest OID must be SM3, SHA-1 or SHA-256; any other digest rejects the signer before
		// its signature is checked.
		if (signer.getDigestAlgorithmOid().equals(DigestOids.sm3.toString()))
			digestAlgoDesc = "SM3";
		else if (signer.getDigestAlgorithmOid().equals(DigestOids.sha1.toString()))
			digestAlgoDesc = "SHA1";
		else if (signer.getDigestAlgorithmOid().equals(DigestOids.sha256.toString())) {
			digestAlgoDesc = "SHA256";
		} else {
			throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
		}

		if (signer.getSignedAttributes() != null) {
			AttributeTable authAttr = signer.getSignedAttributes();

			// Exactly three signed attributes are allowed, and they must be content type, signing
			// time and message digest; a fourth attribute fails even when those three are present.
			if (authAttr.size() != 3) {
				throw new CertApiException(TCAErrCode.ERR_PKCS7_ATTR_ERR);
			}
			if (authAttr.get(CMSAttributes.contentType) == null) {
				throw new CertApiException(TCAErrCode.ERR_PKCS7_NOFOUND_CT);
			}

			if (authAttr.get(CMSAttributes.signingTime) == null) {
				throw new CertApiException(TCAErrCode.ERR_PKCS7_NOFOUND_ST);
			}
			if (authAttr.get(CMSAttributes.messageDigest) == null) {
				throw new CertApiException(TCAErrCode.ERR_PKCS7_NOFOUND_MD);
			}
			// Compares the first value of the messageDigest attribute with the hash of the
			// plaintext, computed with the signer's digest algorithm.
			byte[] digestAttr = ((ASN1OctetString) signer.getSignedAttributes()
					.get(CMSAttributes.messageDigest).getAttrValues().getObjectAt(0)).getOctets();

			byte[] hashValue = null;

			if (digestAlgoDesc.equalsIgnoreCase("SM3")) {
				hashValue = CertUtil.hashSm3(plainData);
			} else if (digestAlgoDesc.equalsIgnoreCase("SHA1")) {
				hashValue = CertUtil.hashSha1(plainData);
			} else if (digestAlgoDesc.equalsIgnoreCase("SHA256")) {
				hashValue = CertUtil.hashSha256(plainData);
			} else {
				throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
			}

			if (!Arrays.equals(digestAttr, hashValue)) {
				throw new CertApiException(TCAErrCode.ERR_PKCS7_MD_VERIFY);
			}
			// with signed attributes present, the signature covers their encoding
			try {
				// From here on, the bytes to verify are the encoded signed attributes and not the
				// plaintext.
				plainData = signer.getEncodedSignedAttributes();
			} catch (IOException e) {
				throw new CertApiException(TCAErrCode.ERR_STREAM, e);
			}
		}

		try {
			// The SM2 path passes only the key, the signature and the data, so digestAlgoDesc does
			// not affect it.
			if (algoDesc.equals("SM2")) {
				Sm2SignatureVerifier sig = CertUtil
						.newSignatureVerifier();
				sig.init(publicKey);
				return sig.verify(signer.getSignature(),
						plainData);
			}

			// A failed match makes verify return false and does not throw, which lets doVerify try
			// the next certificate.
			Signature verifier = CertUtil.digestByName(digestAlgoDesc);
			verifier.initVerify(publicKey);
			verifier.update(plainData);
			return verifier.verify(signer.getSignature());
		} catch (SignatureException e) {
			throw new CertApiException(TCAErrCode.ERR_PKCS7_VERIFY_FAILD, e);
		} catch (InvalidKeyException e) {
			throw new CertApiException(TCAErrCode.ERR_INVALID_KEY, e);
		}
	}

	private ArrayList doGetCerts() {
		// A null selector asks the store for all of its certificates.
		return (ArrayList) this.cmsSignedData.getCertificates().getMatches(null);
	}
}
