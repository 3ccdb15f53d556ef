/*
 * Carries a guid and url pair as plain Serializable fields; each setter stores its value
 * unchanged, and nothing links or validates the two.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;

public class RQCBeans implements Serializable {

    private String guid;
    private String url;

    public String getGuid() {
        return guid;
    }

    public String getUrl() {
        return url;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
