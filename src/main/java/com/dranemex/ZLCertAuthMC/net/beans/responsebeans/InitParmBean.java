/*
 * Holds a two-level tree of plain values: a pair of hash strings at the top and an
 * InitiallizeParamBean beneath. That bean in turn groups a CertDeviceBean of device and container
 * strings, a CertTypeBean of certificate-type settings, and a protocol string. Each class only
 * stores what its setters receive and hands it back from the matching getter. No method reads
 * another field, validates or computes anything, so callers must fill every level themselves
 * before reading a deeper one. A fresh instance holds null for each object or String field, false
 * for the boolean and 0 for the int.
 */
package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

public class InitParmBean {

    private String hash_algo;
    private String hash_value;
    /**
     * Null until setInitiallize_param is called, so a chain such as
     * getInitiallize_param().getCert_type() throws NullPointerException on a bean whose nested
     * part was never set.
     */
    private InitiallizeParamBean initiallize_param;

    public String getHash_algo() {
        return hash_algo;
    }

    public String getHash_value() {
        return hash_value;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public InitiallizeParamBean getInitiallize_param() {
        return initiallize_param;
    }

    public void setHash_algo(String hash_algo) {
        this.hash_algo = hash_algo;
    }

    public void setHash_value(String hash_value) {
        this.hash_value = hash_value;
    }

    public void setInitiallize_param(InitiallizeParamBean initiallize_param) {
        this.initiallize_param = initiallize_param;
    }

    /**
     * Static nested class, so it can be created and used without an enclosing InitParmBean; the
     * same holds for the two classes nested inside it.
     */
    public static class InitiallizeParamBean {

        private CertDeviceBean cert_device;
        private CertTypeBean cert_type;
        private String protocol_type;

        public CertDeviceBean getCert_device() {
            return cert_device;
        }

        public CertTypeBean getCert_type() {
            return cert_type;
        }

        public String getProtocol_type() {
            return protocol_type;
        }

        public void setCert_device(CertDeviceBean cert_device) {
            this.cert_device = cert_device;
        }

        public void setCert_type(CertTypeBean cert_type) {
            this.cert_type = cert_type;
        }

        public void setProtocol_type(String protocol_type) {
            this.protocol_type = protocol_type;
        }

        public static class CertDeviceBean {

            private String application_name;
            private String cert_device_csp_name;
            private String container_name;
            private String device_pin;
            private String sopin;

            public String getApplication_name() {
                return application_name;
            }

            public String getCert_device_csp_name() {
                return cert_device_csp_name;
            }

            public String getContainer_name() {
                return container_name;
            }

            public String getDevice_pin() {
                return device_pin;
            }

            public String getSopin() {
                return sopin;
            }

            public void setApplication_name(String application_name) {
                this.application_name = application_name;
            }

            public void setCert_device_csp_name(String cert_device_csp_name) {
                this.cert_device_csp_name = cert_device_csp_name;
            }

            public void setContainer_name(String container_name) {
                this.container_name = container_name;
            }

            public void setDevice_pin(String device_pin) {
                this.device_pin = device_pin;
            }

            public void setSopin(String sopin) {
                this.sopin = sopin;
            }
        }

        public static class CertTypeBean {

            private String cert_type_caption;
            private String cert_type_id;
            /**
             * Boolean property, so its reader follows the is-prefix form isCert_type_is_dual_cert
             * rather than a get-prefix.
             */
            private boolean cert_type_is_dual_cert;
            private String cert_type_key_asymm_algo;
            /**
             * Primitive int, so a bean never given a length reads 0, and that value can't be told
             * apart from an explicit 0.
             */
            private int cert_type_key_bit_length;

            public String getCert_type_caption() {
                return cert_type_caption;
            }

            public String getCert_type_id() {
                return cert_type_id;
            }

            public String getCert_type_key_asymm_algo() {
                return cert_type_key_asymm_algo;
            }

            public int getCert_type_key_bit_length() {
                return cert_type_key_bit_length;
            }

            public boolean isCert_type_is_dual_cert() {
                return cert_type_is_dual_cert;
            }

            public void setCert_type_caption(String cert_type_caption) {
                this.cert_type_caption = cert_type_caption;
            }

            public void setCert_type_id(String cert_type_id) {
                this.cert_type_id = cert_type_id;
            }

            public void setCert_type_is_dual_cert(boolean cert_type_is_dual_cert) {
                this.cert_type_is_dual_cert = cert_type_is_dual_cert;
            }

            public void setCert_type_key_asymm_algo(String cert_type_key_asymm_algo) {
                this.cert_type_key_asymm_algo = cert_type_key_asymm_algo;
            }

            public void setCert_type_key_bit_length(int cert_type_key_bit_length) {
                this.cert_type_key_bit_length = cert_type_key_bit_length;
            }
        }
    }
}
