package com.dranemex.ZLCertAuthMC.net.beans.responsebeans;

import java.io.Serializable;

/**
 * 修改密码结果
 */
public class ModifyPwdBeans implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
