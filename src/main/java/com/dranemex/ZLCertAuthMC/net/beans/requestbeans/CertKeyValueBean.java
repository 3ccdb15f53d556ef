package com.dranemex.ZLCertAuthMC.net.beans.requestbeans;

/**
 * 证书主题中的一项：key 为键（如 CN），value 为值
 */
public class CertKeyValueBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
