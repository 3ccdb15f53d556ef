package com.zl.zlcalib.beans;

/**
 * 只有返回码和提示信息的结果
 */
public class EasyResultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
