package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;

/**
 * 首页：我的证书数和证书日志数
 */
public class LogAndCertNumBeans implements Serializable {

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

        private int certnum;
        private int lognum;

        public int getCertnum() {
            return certnum;
        }

        public int getLognum() {
            return lognum;
        }
    }
}
