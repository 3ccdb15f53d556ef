/*
 * Keeps one process-wide map from keystore name to FileCertProvider, rebuilt by reload from the
 * configured keystore list. Most methods take a provider name and pass the call to that provider,
 * throwing ERR_NOTFIND_PROVIDER for unknown names. updateCertificate, storeCertificatePair and
 * findPrivateKey instead search every provider for the one holding a key. The map is a HashMap, so
 * search order and the order of getProviderNames are unspecified.
 */
package cn.galsara.topesa;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 密码提供者管理类 <br/>
 * 此类用于管理密码提供者类 <br/>
 * 此类在已有算法之上，组装算法，对外提供能够完成常用工作的接口。并初始化提供者
 *
 */
class ProviderManager {
	private List<KeyStoreConfig> keyStoreConfigs = new ArrayList<KeyStoreConfig>();// 凭证库配置：多个keyStore配置
	private Map<String, CertProvider> providers = new HashMap<String, CertProvider>();
	private static final ProviderManager INSTANCE_HOLDER = new ProviderManager();

	/**
	 * 构造器 <br/>
	 * 此处构造器为单例，保证此类在内存中只有一份 <br/>
	 */
	private ProviderManager() {
	}

	public synchronized static ProviderManager getInstance() {
		return INSTANCE_HOLDER;
	}

	/**
	 * A null list leaves everything unchanged, and an empty list removes every provider. Otherwise
	 * the new map is built in full before the swap, so a FileCertProvider constructor failure
	 * leaves the previous providers in place. Entries with the same name overwrite each other, one
	 * reason CertConfig rejects duplicates.
	 */
	void reload(List<KeyStoreConfig> keyStoreConfigs1) throws CertApiException {
		if (keyStoreConfigs1 == null) {
			return;
		}
		if (keyStoreConfigs1.isEmpty()) {
			this.keyStoreConfigs.clear();
			this.providers.clear();
			return;
		}
		Map<String, CertProvider> newProviders = new HashMap<String, CertProvider>();
		for (KeyStoreConfig keyStoreConfig : keyStoreConfigs1) {
			CertProvider provider = new FileCertProvider(keyStoreConfig);
			newProviders.put(keyStoreConfig.getName(), provider);
		}
		this.providers = newProviders;
		// The caller's list is kept by reference, not copied.
		this.keyStoreConfigs = keyStoreConfigs1;
	}

	/**
	 * 返回依赖环境中所有provider的名字
	 * 
	 * @return
	 */
	public String[] getProviderNames() {
		Set<String> keys = providers.keySet();
		return keys.toArray(new String[keys.size()]);
	}

	/**
	 * 返回指定Provider下的所有证书列表
	 * 
	 * @param providerName
	 * @return
	 * @throws CertApiException
	 */
	public Certificate[] getCertificates(String providerName) throws CertApiException {
		CertProvider provider = getProvider(providerName);
		return provider.getCertificates();
	}

	/**
	 * 按索引获取指定的证书
	 * 
	 * @param providerName
	 *            指定提供者的名称
	 * @param index
	 *            证书在存储介质中的编号
	 * @return
	 * @throws CertApiException
	 */
	public Certificate getCertificate(String providerName, int index) throws CertApiException {
		return getProvider(providerName).loadCertificate(index);
	}

	/**
	 * 获取制定证书在证书片的的索引
	 * 
	 * @param providerName
	 * @param cert
	 * @return
	 * @throws CertApiException
	 */
	public int getCertIndex(String providerName, Certificate cert) throws CertApiException {
		return getProvider(providerName).getCertIndex(cert);
	}
	
	public int getCertCount(String providerName) throws CertApiException {
		return getProvider(providerName).getCertCount();
	}

	/**
	 * 签名
	 * 
	 * @param dn
	 *            证书用户项
	 * @param algId
	 *            密钥算法
	 * @param keySize
	 *            密钥长度
	 * @param hashAlg
	 *            哈希算法
	 * @param pin
	 *            PIN码
	 * @return
	 * @throws CertApiException
	 */
	public String sign(String providerName, String dn, String algId, int keySize, String hashAlg, String pin) throws CertApiException {
		return getProvider(providerName).sign(dn, algId, keySize, hashAlg, pin);
	}

	/**
	 * 取密钥ID
	 * 
	 * @param providerName
	 * @param cert
	 * @return
	 * @throws CertApiException
	 */
	public String getKeyId(String providerName, Certificate cert) throws CertApiException {
		CertProvider provider = getProvider(providerName);
		return provider.getKeyId(cert);
	}

	/**
	 * 存证书
	 * @param cert 证书
	 * @param requireTrustedAnchor 当前未使用
	 * @return
	 * @throws CertApiException
	 */
	public boolean updateCertificate(Certificate cert,boolean requireTrustedAnchor) throws CertApiException{
		// The provider is chosen by which store can resolve the certificate's public key.
		CertProvider provider = findProvider(cert.getPublicKey());
		return provider.updateCertificate(cert,requireTrustedAnchor);
	}
	
	/**
	 * 取指定provider下证书对应的私钥
	 * 
	 * @param providerName
	 *            指定提供者
	 * @param cert
	 *            要取的证书
	 * @return
	 * @throws CertApiException
	 */
	public PrivateKey getPrivateKey(String providerName, Certificate cert) throws CertApiException {
		CertProvider provider = getProvider(providerName);
		PrivateKey privateKey = provider.getPrivateKey(cert);
		// FileCertProvider never returns null here, but other CertProvider implementations could,
		// and this check turns that into ERR_NOFOUND_PRIKEY.
		if (privateKey == null) {
			throw new CertApiException(TCAErrCode.ERR_NOFOUND_PRIKEY);
		}
		return privateKey;
	}

	/**
	 * 获取指定cert在系统中的私钥
	 * <br/>此方法会遍历所有的provider寻找证书对应的私钥
	 * @param cert
	 * @return
	 * @throws CertApiException
	 */
	public PrivateKey findPrivateKey(Certificate cert) throws CertApiException{
		String[] pNames = getProviderNames();
		PrivateKey key = null;
		CertApiException notFound = new CertApiException(TCAErrCode.ERR_NOFOUND_PRIKEY);
		for(String pName : pNames){
			try {
				key  =getPrivateKey(pName, cert);
			} catch (CertApiException e) {
				notFound = e; // not in this provider: try the next one
				continue;
			}
			if(key != null) return key;
		}
		throw notFound;
	}

	public PrivateKey storeCertificatePair(Certificate signCertificate, Certificate encryptCertificate, String cipherAlg, byte[] sealedKey,
			byte[] iv, String keyAlgorithm, byte[] encryptedPrivateKey) throws CertApiException {
		CertProvider provider = findProvider(signCertificate.getPublicKey());
		provider.storeCertificatePair(signCertificate, encryptCertificate, cipherAlg, sealedKey, iv, keyAlgorithm, encryptedPrivateKey);
		// The key returned is found by searching every provider for the encryption certificate,
		// after the pair has been stored in the provider holding the signing key.
		return findPrivateKey(encryptCertificate);
	}

	// private
	private CertProvider getProvider(String providerName) throws CertApiException {
		CertProvider provider = (CertProvider) providers.get(providerName);
		if (provider == null)
			throw new CertApiException(TCAErrCode.ERR_NOTFIND_PROVIDER);
		return provider;
	}

	/**
	 * FileCertProvider.findPrivateKey returns a new KeyHandle unless the store lookup throws, so
	 * the first provider whose lookup does not throw is chosen. If all throw, the last exception
	 * is rethrown; with no providers, ERR_NOTFIND_PROVIDER is thrown.
	 */
	private CertProvider findProvider(PublicKey pubKey) throws CertApiException {
		CertApiException notFound = new CertApiException(TCAErrCode.ERR_NOTFIND_PROVIDER);
		for (String providerId : providers.keySet()) {
			CertProvider provider = (CertProvider) providers.get(providerId);
			try {
				if (provider.findPrivateKey(pubKey) != null)
					return provider;
			} catch (CertApiException e) {
				notFound = e; // not in this provider: try the next one
			}
		}
		throw notFound;
	}

}
