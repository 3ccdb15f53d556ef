package com.zl.twca.responseBean;

/**
 * 返回给uni-app的证书信息
 */
public class Cert {
    private String base64;
    private String certType;
    private String serialNum;
    private String subjectDn;
    private String issuerDn;
    private String startDate;
    private String endDate;

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setSubjectDn(String subjectDn) {
        this.subjectDn = subjectDn;
    }

    public void setIssuerDn(String issuerDn) {
        this.issuerDn = issuerDn;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
