/*
 * Holds three strings and two booleans with plain getters and setters, doing no validation or
 * conversion; the strings start null and both flags false.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

public class CertInstalledBeans {

    private String userName;
    private String userNum;
    private String companyName;
    /**
     * enable and valid are independent; setting one leaves the other unchanged, so enable can be
     * true while valid is false.
     */
    private boolean enable;
    private boolean valid;

    public String getUserName() {
        return userName;
    }

    public String getUserNum() {
        return userNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isValid() {
        return valid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
