package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;

/**
 * 发送短信验证码结果，data 为验证码
 */
public class MesageCodeBeans implements Serializable {

    private int code;
    private String msg;
    // 成功时是验证码字符串，失败时服务器回的是空对象
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data instanceof String ? (String) data : null;
    }
}
