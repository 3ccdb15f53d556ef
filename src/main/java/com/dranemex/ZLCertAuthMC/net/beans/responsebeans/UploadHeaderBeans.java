package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;

/**
 * 上传头像结果，data.avatar1 为新头像地址
 */
public class UploadHeaderBeans implements Serializable {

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

        private String avatar1;

        public String getAvatar1() {
            return avatar1;
        }
    }
}
