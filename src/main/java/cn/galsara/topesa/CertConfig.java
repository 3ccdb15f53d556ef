/*
 * Holds one process-wide configuration parsed from JSON: a license string, a list of named
 * keystore locations and a map of the remaining top-level values as string properties. Callers
 * load it once with loadFromString or loadFromJson, then read it back through the getters. The
 * keystore list is what ProviderManager.reload turns into one FileCertProvider per entry. A later
 * load replaces all three fields rather than merging with earlier values.
 */
package cn.galsara.topesa;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing here guards the fields against a load running while another thread reads them; the lock
 * in getInstance covers only that call.
 */
class CertConfig {
	// 专门用于配置用户的凭证保存信息（例如文件型,密钥库类型等）及全局属性配置
	private List<KeyStoreConfig> keyStores = new ArrayList<KeyStoreConfig>();// 凭证库配置：多个keyStore配置
	private Map<String, String> properties = new HashMap<String, String>();// 属性配置
	private String license = null;

	/**
	 * Created eagerly when the class loads, so getInstance never sees null.
	 */
	private static final CertConfig instance = new CertConfig();

	private CertConfig() {
	}

	public synchronized static CertConfig getInstance() {
		return instance;
	}

	/**
	 * Parse errors in the text itself are reported as ERR_JSON_PARSING, the same code used for
	 * missing fields inside loadFromJson.
	 */
	public boolean loadFromString(String configJsonStr, Context context) throws CertApiException {
		try {
			return loadFromJson(new JSONObject(configJsonStr), context);
		} catch (JSONException e) {
			throw new CertApiException(TCAErrCode.ERR_JSON_PARSING, e);
		}
	}

	/**
	 * Either returns true or throws. The fields are assigned in order, so if parseKeyStores
	 * throws, license and properties already hold the new values while keyStores keeps the old
	 * list. A missing "license" key fails at the first step and changes nothing.
	 */
	public boolean loadFromJson(JSONObject configJso, Context context) throws CertApiException {
		try {
			this.license = configJso.getString("license");
			this.properties = parseProperties(configJso);
			this.keyStores = parseKeyStores(configJso, context);
		} catch (JSONException e) {
			throw new CertApiException(TCAErrCode.ERR_JSON_PARSING, e);
		}
		return true;
	}

	private List<KeyStoreConfig> parseKeyStores(JSONObject configJso, Context context) throws JSONException, CertApiException {
		ArrayList<KeyStoreConfig> keyStores = new ArrayList<KeyStoreConfig>();
		// Only a JSONArray is accepted; a missing key, a JSON object or a string under "keyStore"
		// all fall through to the default store below.
		Object keyStoreObj = configJso.has("keyStore") ? configJso.get("keyStore") : null;
		JSONArray keyStoreArray = null;
		if (keyStoreObj instanceof JSONArray) {
			keyStoreArray = (JSONArray) keyStoreObj;
		}

		// 未配置keyStore时使用应用私有目录下的缺省凭证库
		if (keyStoreArray == null || keyStoreArray.length() == 0) {
			// getDir creates the app-private directory if needed, so the default store always has
			// an existing path.
			File dir = context.getDir("default", Context.MODE_PRIVATE);
			String defaultPath = dir.toString();
			keyStores.add(new KeyStoreConfig("default", defaultPath));
			return keyStores;
		}
		List<String> ksNames = new ArrayList<String>(keyStoreArray.length());

		for (int i = 0; i < keyStoreArray.length(); i++) {
			JSONObject ksJObj = keyStoreArray.getJSONObject(i);
			String ksName = ksJObj.getString("name");
			// "default" is reserved for the implicit store above, so an explicit entry with that
			// name is rejected.
			if ("default".equals(ksName)) {
				throw new CertApiException(TCAErrCode.ERR_KEYSTORE_NAME);
			}
			// The check is exact and case-sensitive. For example, two entries named "a" fail on
			// the second with ERR_DUPLICATE_KSNAME, while "a" and "A" are both kept.
			if (ksNames.contains(ksName)) {
				throw new CertApiException(TCAErrCode.ERR_DUPLICATE_KSNAME);
			}
			ksNames.add(ksName);
			// Each entry must carry both "name" and "dbPath"; a missing one raises JSONException,
			// which loadFromJson reports as ERR_JSON_PARSING.
			keyStores.add(new KeyStoreConfig(ksName, ksJObj.getString("dbPath")));
		}

		return keyStores;
	}

	public String getProperty(String key) {
		return properties.get(key);
	}

	public boolean getBooleanProperty(String key) {
		// Any casing of "true" gives true. A missing key, a null value or any other text gives
		// false.
		return "true".equalsIgnoreCase(getProperty(key));
	}

	// Getters
	public String getLicense() {
		return this.license;
	}

	public List<KeyStoreConfig> getKeyStores() {
		return this.keyStores;
	}

	/**
	 * Copies every top-level key except license, trustCA and keystore, skipped in any casing, so
	 * "keyStore" is excluded too. Every remaining value is read with getString, so these
	 * properties only hold text.
	 */
	private Map<String, String> parseProperties(JSONObject root) throws JSONException {
		Iterator<String> iter = root.keys();
		Map<String, String> properties = new HashMap<String, String>();
		while (iter.hasNext()) {
			String key = iter.next();
			if (key.equalsIgnoreCase("license") || key.equalsIgnoreCase("trustCA") || key.equalsIgnoreCase("keystore"))
				continue;
			properties.put(key, root.getString(key));
		}
		return properties;
	}
}
