package com.zl.twca.requestBean;

/**
 * uni-app传入的参数
 */
public class DataParmBean {
    private String pin;
    private String srcData;
    private InitParam initParam;
    private InfoParam infoParam;
    private KeyInfo keyInfo;
    private Data data;

    public String getPin() {
        return pin;
    }

    public String getSrcData() {
        return srcData;
    }

    public InitParam getInitParam() {
        return initParam;
    }

    public InfoParam getInfoParam() {
        return infoParam;
    }

    public KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public Data getData() {
        return data;
    }

    public static class InitParam {
        private String license;

        public String getLicense() {
            return license;
        }
    }

    public static class InfoParam {
        private String pin;

        public String getPin() {
            return pin;
        }
    }

    public static class KeyInfo {
        private String serialNum;
        private String signCertSn;
        private String encCertSn;
        private String oldPin;
        private String newPin;

        public String getSerialNum() {
            return serialNum;
        }

        public String getSignCertSn() {
            return signCertSn;
        }

        public String getEncCertSn() {
            return encCertSn;
        }

        public String getOldPin() {
            return oldPin;
        }

        public String getNewPin() {
            return newPin;
        }
    }

    public static class Data {
        private String cert_sign;
        private String cert_enc;
        private String cert_enc_key;

        public String getCert_sign() {
            return cert_sign;
        }

        public String getCert_enc() {
            return cert_enc;
        }

        public String getCert_enc_key() {
            return cert_enc_key;
        }
    }
}
