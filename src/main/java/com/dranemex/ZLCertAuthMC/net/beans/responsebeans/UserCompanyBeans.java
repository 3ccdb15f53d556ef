/*
 * Pairs a company name String with an int icon value; the class is not Serializable, and icon
 * reads 0 until set.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

public class UserCompanyBeans {

    private String companyName;
    private int icon;

    public String getCompanyName() {
        return companyName;
    }

    public int getIcon() {
        return icon;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
