package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

/**
 * 人脸比对结果
 * code : 1000
 * msg : 成功
 * data : {"result":1003}  1003 认证通过, 1002 认证失败
 */
public class DetectionResponse {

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

    public static class DataBean {

        private int result;

        public int getResult() {
            return result;
        }
    }
}
