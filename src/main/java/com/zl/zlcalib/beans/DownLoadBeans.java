/*
 * Mutable holder for a response made of an integer code, a message and one nested DataBean of
 * certificate strings. Every member is a plain getter or setter with no checks.
 */
package com.zl.zlcalib.beans;

public class DownLoadBeans {

    /**
     * Primitive int, so it reads 0 until set and is never null.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so callers that read nested fields must check it first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing DownLoadBeans. All eight
     * fields are Strings that stay null until set.
     */
    public static class DataBean {

        private String cert_id;
        private String cert_sign;
        private String cert_enc;
        private String cert_enc_key;
        private String cert;
        /**
         * Field names keep their snake_case spelling. Any mapping that binds values to these
         * fields by name depends on those exact spellings, so renaming a field breaks it.
         */
        private String pb7;
        private String double_p7b;
        private String base64_code;

        public String getCert_id() {
            return cert_id;
        }

        public String getCert_sign() {
            return cert_sign;
        }

        public String getCert_enc() {
            return cert_enc;
        }

        public String getCert_enc_key() {
            return cert_enc_key;
        }

        public String getCert() {
            return cert;
        }

        public String getPb7() {
            return pb7;
        }

        public String getDouble_p7b() {
            return double_p7b;
        }

        public String getBase64_code() {
            return base64_code;
        }

        public void setCert_id(String cert_id) {
            this.cert_id = cert_id;
        }

        public void setCert_sign(String cert_sign) {
            this.cert_sign = cert_sign;
        }

        public void setCert_enc(String cert_enc) {
            this.cert_enc = cert_enc;
        }

        public void setCert_enc_key(String cert_enc_key) {
            this.cert_enc_key = cert_enc_key;
        }

        public void setCert(String cert) {
            this.cert = cert;
        }

        public void setPb7(String pb7) {
            this.pb7 = pb7;
        }

        public void setDouble_p7b(String double_p7b) {
            this.double_p7b = double_p7b;
        }

        public void setBase64_code(String base64_code) {
            this.base64_code = base64_code;
        }
    }
}
