package com.dranemex.ZLCertAuthMC.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dranemex.ZLCertAuthMC.BuildConfig;

public class AppUtils {

    /**
     * 手机型号，登录时上报
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 应用版本名，清单中没有时取编译时的版本名
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : BuildConfig.VERSION_NAME;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }
}
