/*
 * Shared constants and mutable static settings for the library: a success code, a
 * network-unavailable message, platform and factory identifiers, a JSON configuration string and
 * relative API paths.
 */
package com.zl.zlcalib;

public class Config {
    /**
     * 返回码
     */
    public static final int SUCCESS = 1000;
    public static final String NET_OFF = "网络不可用,请检查网络是否连接!";

    public static String PROJECT_TYPE = "DAYI";

    public static String PLATFORM_ID = "64";
    /**
     * These fields are not final. The bean classes copy factory_type when they are constructed, so
     * reassigning it affects only beans created afterwards.
     */
    public static String factory_type = "1";
    public static String config = "{\"license\":\"dEwBAQAAAAEyMDE5MDQzMDAwMDAwMDIwNDkwNDMwMDAwMDAwMEQCINZGUVAiiJ/TvlLx4011pjZGf0jw1gz3ADBnVRwZwROcAiAeGzKJrazUv/nu+lJFONqFvRMwPT3WwSwQsdC03QyYFAAAACA2oYA2m7vtyZmcGhQygBbJxigKCWrBu8xq/u3nW7RMuQAAAAAAAABidXNlcj1hbmRyb2lkO2FuZHJvaWRQYWNrYWdlPWNvbS56aHVsb25nLlpMQ2VydEF1dGhNQzt1c2VyPWlvcztpb3NQYWNrYWdlPWNvbS56aHVsb25nLlpMQ2VydEF1dGhNQzs=\"}";

    public static String downLoadUrl = "api/cert/download";
    /**
     * 重新下载证书
     */
    public static String reLoadUrl = "api/cert/reDownload";
    /**
     * 下证成功后的回调
     */
    public static String callBackUrl = "api/cert/download/callback";

    public static String initUrl = "api/user/login/init";
}
