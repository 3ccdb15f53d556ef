package com.zl.twca;

import com.google.gson.Gson;

public class GsonUtils {

    /**
     * json转为对象
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
