package com.dranemex.ZLCertAuthMC.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppUtils {

    /**
     * 手机型号，登录时上报
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 应用版本名（清单中的 versionName）
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
