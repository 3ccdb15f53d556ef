package com.zl.twca.responseBean;

import com.google.gson.Gson;

/**
 * 返回结果: 一个证书
 */
public class UniCertResponse {
    private int code;
    private String message;
    private Cert data;

    public UniCertResponse() {
    }

    public UniCertResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Cert data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
