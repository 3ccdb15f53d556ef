package com.zl.chanageicon;

import com.google.gson.Gson;

import java.util.List;

public class Data {
    String iconName;
    String code;
    String message;
    List<String> icons;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public Data(String code, String message, List<String> icons) {
        this.code = code;
        this.message = message;
        this.icons = icons;
    }

    public Data(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
