/*
 * Holds a CA certificate string and a factory type; factory_type defaults to Config.factory_type
 * as it stands at construction and can be overwritten through the setter.
 */
package com.zl.zlcalib.beans;

import com.zl.zlcalib.Config;

public class CertSignBeans {
    private String caCert;
    private String factory_type = Config.factory_type;

    public String getCaCert() {
        return caCert;
    }

    public String getFactory_type() {
        return factory_type;
    }

    public void setCaCert(String caCert) {
        this.caCert = caCert;
    }

    public void setFactory_type(String factory_type) {
        this.factory_type = factory_type;
    }
}
