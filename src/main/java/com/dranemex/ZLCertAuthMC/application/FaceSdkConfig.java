package com.dranemex.ZLCertAuthMC.application;

/**
 * 人脸活体 SDK 初始化用的授权标识和授权文件名
 */
public class FaceSdkConfig {

    public static final String LICENSE_ID = "";

    public static final String LICENSE_FILE_NAME = "face-license";
}
