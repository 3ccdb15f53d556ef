package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;

/**
 * 退出登录结果
 */
public class LoginOutBeans implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
