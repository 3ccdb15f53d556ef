package com.zl.twca.responseBean;

import com.google.gson.Gson;

/**
 * 返回结果: 证书列表
 */
public class UniCertArrResponse {
    private int code;
    private String message;
    private Cert[] data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Cert[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
