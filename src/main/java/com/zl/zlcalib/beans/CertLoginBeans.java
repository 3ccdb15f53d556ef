/*
 * Holds a dn string and a factory type for a login request; factory_type starts as the value
 * Config.factory_type has when the object is created.
 */
package com.zl.zlcalib.beans;

import com.zl.zlcalib.Config;

public class CertLoginBeans {
    private String dn;
    private String factory_type = Config.factory_type;

    public String getDn() {
        return dn;
    }

    public String getFactory_type() {
        return factory_type;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setFactory_type(String factory_type) {
        this.factory_type = factory_type;
    }
}
