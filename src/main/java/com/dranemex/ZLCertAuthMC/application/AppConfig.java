package com.dranemex.ZLCertAuthMC.application;

import android.os.Environment;

/**
 * 应用配置：服务器地址、网页地址、拍照存储目录
 */
public class AppConfig {

    /**
     * 服务器地址（本机 127.0.0.1 上的后台）
     */
    public static final String CA_CONFIG = "http://127.0.0.1:" + System.getProperty("backend.port", "18089") + "/";

    /**
     * 拍照头像的存储目录
     */
    public static final String PHOTO_PATH = Environment.getExternalStorageDirectory().getPath() + "/ZLCertAuthMC";

    /**
     * 常见问题网页
     */
    public static final String PROBLEM_URL = CA_CONFIG + "page/problem";

    /**
     * 用户协议网页
     */
    public static final String AGREENMENTURL = CA_CONFIG + "page/agreement";
}
