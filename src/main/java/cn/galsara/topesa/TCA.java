/*
 * Holds the library's public constants: algorithm names, extended key usage OIDs and key usage bit
 * values. It also holds config, the one-time setup that must run first. config loads the JSON
 * settings, reloads the keystore providers from them and verifies the licence named in the
 * settings. It then derives a device ID through each configured keystore and stores it in
 * androidDevId.
 */
package cn.galsara.topesa;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

public final class TCA {
	public static final String RSA1024 = "RSA1024";
	public static final String RSA2048 = "RSA2048";
	public static final String DES = "DES";
	public static final String DESEDE = "3DES";
	/**
	 * An alias with the same value as DESEDE.
	 */
	public static final String DES3 = "3DES";
	public static final String AES = "AES";
	public static final String SM2 = "SM2";
	public static final String SM1 = "SM1";
	public static final String SM3 = "SM3";
	public static final String SM4 = "SM4";
	public static final String MD5 = "MD5";
	public static final String SHA1 = "SHA1";
	public static final String SHA256 = "SHA256";
	public static final String softVersion = "3.0.5";
	public static final String licenseVersion = "1.0.0.0";

	/**
	 * Stays empty until config runs and a keystore returns a non-empty ID.
	 */
	public static String androidDevId = "";

	/**
	 * The order matters: keystores and licence both read the configuration loaded first. If
	 * licence verification throws, no device ID is derived and androidDevId is left unchanged.
	 */
	public static void config(String json, Context ctx) throws CertApiException {
		CertConfig config = CertConfig.getInstance();
		config.loadFromString(json, ctx);

		List<KeyStoreConfig> providerConfigs = config.getKeyStores();

		ProviderManager keystores = ProviderManager.getInstance();

		keystores.reload(providerConfigs);

		String license = CertConfig.getInstance().getLicense();
		LicenseVerifier licenseVerifier = LicenseVerifier.getInstance();
		licenseVerifier.verifyLicense(license, ctx);

		String idfv = Settings.Secure.getString(ctx.getContentResolver(),
				"android_id");
		// If Settings.Secure returns null, string concatenation yields "null" followed by the
		// build serial.
		idfv = idfv + Build.SERIAL;

		// Each configured keystore derives its own ID from the same seed; the last non-empty
		// result is the one kept.
		for (KeyStoreConfig cfg : providerConfigs) {
			FileCertProvider provider = new FileCertProvider(cfg);
			String tmpId = provider.getOrCreateDeviceId(idfv);
			if (!TextUtils.isEmpty(tmpId)) {
				androidDevId = tmpId;
			}
		}
	}

	public static String getSoftVersion() {
		return softVersion;
	}

	/**
	 * Extended key usage OIDs as dotted strings, for comparing against a certificate's extended
	 * key usage values.
	 */
	public static final String serverAuth = "1.3.6.1.5.5.7.3.1";
	public static final String clientAuth = "1.3.6.1.5.5.7.3.2";
	public static final String codeSigning = "1.3.6.1.5.5.7.3.3";
	public static final String emailProtection = "1.3.6.1.5.5.7.3.4";
	public static final String ipsecEndSystem = "1.3.6.1.5.5.7.3.5";
	public static final String ipsecTunnel = "1.3.6.1.5.5.7.3.6";
	public static final String ipsecUser = "1.3.6.1.5.5.7.3.7";
	public static final String timeStamping = "1.3.6.1.5.5.7.3.8";
	public static final String OCSPSigning = "1.3.6.1.5.5.7.3.9";
	public static final String dvcs = "1.3.6.1.5.5.7.3.10";
	public static final String sbgpCertAAServerAuth = "1.3.6.1.5.5.7.3.11";
	public static final String scvpResponder = "1.3.6.1.5.5.7.3.12";
	public static final String eapOverPPP = "1.3.6.1.5.5.7.3.13";
	public static final String eapOverLAN = "1.3.6.1.5.5.7.3.14";
	public static final String scvpServer = "1.3.6.1.5.5.7.3.15";
	public static final String scvpClient = "1.3.6.1.5.5.7.3.16";
	public static final String ipsecIKE = "1.3.6.1.5.5.7.3.17";
	public static final String capwapAC = "1.3.6.1.5.5.7.3.18";
	public static final String capwapWTP = "1.3.6.1.5.5.7.3.19";
	public static final String smartcardlogon = "1.3.6.1.4.1.311.20.2.2";


	/**
	 * Key usage flags as bit values: the first eight usages take bits 0x80 down to 0x01 of the
	 * first byte, and decipherOnly is 0x8000, the top bit of the second byte.
	 */
	public static final int digitalSignature = 128;
	public static final int nonRepudiation = 64;
	/**
	 * Same bit as nonRepudiation; both names refer to the same key usage.
	 */
	public static final int contentCommitment = nonRepudiation;
	public static final int keyEncipherment = 32;
	public static final int dataEncipherment = 16;
	public static final int keyAgreement = 8;
	public static final int keyCertSign = 4;
	public static final int cRLSign = 2;
	public static final int encipherOnly = 1;
	public static final int decipherOnly = 32768;
}
