package com.zl.twca.responseBean;

import com.google.gson.Gson;

/**
 * 返回结果: 字符串数据(P10、签名值、密文、明文)
 */
public class UniDataResponse {
    private int code;
    private String message;
    private String data;

    public UniDataResponse(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
