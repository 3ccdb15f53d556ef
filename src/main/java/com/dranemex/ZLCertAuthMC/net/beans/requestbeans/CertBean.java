/*
 * Holds three string fields with plain getters and setters; nothing validates them, so each stays
 * null until its setter is called.
 */
package com.dranemex.ZLCertAuthMC.net.beans.requestbeans;

public class CertBean {
    private String certName;
    private String certNum;
    private String idCard;

    public String getCertName() {
        return certName;
    }

    public String getCertNum() {
        return certNum;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
