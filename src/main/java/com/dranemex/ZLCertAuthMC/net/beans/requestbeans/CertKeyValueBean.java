package com.dranemex.ZLCertAuthMC.net.beans.requestbeans;

/**
 * 证书主题中的一项：a 为键（如 CN），b 为值
 */
public class CertKeyValueBean {
    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setB(String b) {
        this.b = b;
    }
}
