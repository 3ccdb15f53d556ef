/*
 * Checks a Base64 license, parsed as a SignedCertFile, whose signature must verify against the CA
 * certificate held in caCertificate. The license info text is a list of items separated by ";". It
 * must contain "user=android", and an androidPackage item, if present, must name this app. The
 * current time must fall strictly inside the license's validity window. Success sets the static
 * licenseValid flag, which isTrustedIssuer checks before trusting any issuer listed in the
 * license.
 */
package cn.galsara.topesa;

import android.content.Context;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.security.auth.x500.X500Principal;

class LicenseVerifier {

	static private String caCertificate = "";// 用于验证证书的可信根

	private static SignedCertFile licenseInfo;
	private static final LicenseVerifier instance = new LicenseVerifier();
	/**
	 * Static state, shared by every caller and reset at the start of each parseLicense, so a
	 * failed re-check revokes an earlier success.
	 */
	private static boolean licenseValid = false;

	private LicenseVerifier() {
	}

	public synchronized static LicenseVerifier getInstance() {
		return instance;
	}

	private boolean parseLicense(String license, Context context) throws CertApiException {
		byte[] licenseBuffer = CertUtil.fromBase64(license);
		LicenseVerifier.licenseValid = false;
		try {
			LicenseVerifier.licenseInfo = new SignedCertFile(licenseBuffer);// LicenseInfo中一系列的证书信息
			// 1.1 检查可信ROOT证书存在并生成可信对象,
			X509Certificate verifyCert = CertUtil.parseCertPem(caCertificate);// 缺省的固定可信ROOT证书
			// 1.2 验证License信息签名
			if (!licenseInfo.verifySignature(verifyCert)) {
				throw new CertApiException(TCAErrCode.ERR_LICENSE);
			}

			String infoText = licenseInfo.getInfo();
			String[] items = infoText.split(";");
			boolean userSigned = false;
			for (String item : items) {
				// Uses a non-short-circuit OR so that every item is still scanned for the package
				// check.
				userSigned = userSigned | item.equals("user=android");
				if (item.indexOf("androidPackage") == 0) {
					// An androidPackage item without "=" makes info[1] throw, which the catch
					// below reports as ERR_LICENSE.
					String info[] = item.split("=");
					if (!info[1].equals(context.getPackageName())) {
						throw new CertApiException(TCAErrCode.ERR_LICENSE);
					}
				}
			}

			if (!userSigned) {
				throw new CertApiException(TCAErrCode.ERR_LICENSE);
			}
			// 检查是否在有效期内
			Date now = new Date();
			Date startTime = licenseInfo.getStartTime();
			Date endTime = licenseInfo.getEndTime();
			// 判断当前时间是否在起始时间之后，截止时间之前
			if (startTime.before(now) && now.before(endTime)) {
				LicenseVerifier.licenseValid = true;
				return true;
			}
			throw new CertApiException(TCAErrCode.ERR_LICENSE);
		} catch (Exception e) {
			throw new CertApiException(TCAErrCode.ERR_LICENSE);
		}
	}

	public boolean verifyLicense(String license, Context context) throws CertApiException {
		boolean result = parseLicense(license, context);
		if (!result) {
			throw new CertApiException(TCAErrCode.ERR_LICENSE);
		}
		return true;
	}

	/**
	 * Returns false until a license has been verified. A certificate is trusted if the hashSm3 of
	 * its encoded issuer name equals one of the license's digest blocks, or if the issuer's string
	 * form matches the license name used as a regular expression.
	 */
	public boolean isTrustedIssuer(X509Certificate x509Cert) throws CertApiException {
		if (!licenseValid) {
			return false;
		}
		List<byte[]> digestBlocks = licenseInfo.getDigestBlocks();
		// 验证颁发者是否可信
		String caPattern = licenseInfo.getName();
		X500Principal issuer0 = x509Cert.getIssuerX500Principal();
		byte[] retValue = CertUtil.hashSm3(issuer0.getEncoded());
		for (byte[] digestBlock : digestBlocks) {
			if (Arrays.equals(retValue, digestBlock)) {
				return true;
			}
		}
		// String.matches must cover the whole issuer string, not just part of it.
		if (issuer0.toString().matches(caPattern)) {
			return true;
		}
		return false;
	}

	public boolean isTrustedCertificate(Certificate cert) throws CertApiException {
		try {
			// Re-parses the encoding so any Certificate becomes an X509Certificate.
			X509Certificate x509Cert = CertUtil.parseCert(cert.getEncoded());
			return isTrustedIssuer(x509Cert);// 判断颁发者是否可信

		} catch (CertificateEncodingException e) {
			throw new CertApiException(TCAErrCode.ERR_CERT_ENCODING, e);
		}
	}
}
