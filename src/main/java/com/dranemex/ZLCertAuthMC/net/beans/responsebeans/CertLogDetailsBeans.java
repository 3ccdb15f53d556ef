package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;

/**
 * 单条证书日志详情
 */
public class CertLogDetailsBeans implements Serializable {

    private int code;
    private String msg;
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

    public static class DataBean implements Serializable {

        private String cert_title;
        private int cert_type;// 0 个人证书 1 机构证书 2 法人证书
        private int type;
        private String content;
        private int result;// 0 失败 1 成功
        private long create_time;

        public String getCert_title() {
            return cert_title;
        }

        public int getCert_type() {
            return cert_type;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public int getResult() {
            return result;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
