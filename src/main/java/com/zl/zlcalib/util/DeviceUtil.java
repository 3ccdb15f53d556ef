package com.zl.zlcalib.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtil {

    public static String getDEviceid(Context context) {

        String deviceid= Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceid;
    }
    public static String getDEviceType() {

        String type= Build.BRAND+"_"+Build.MODEL;
        return type;
    }
    public static String getVersionRelease() {
        String result = Build.VERSION.RELEASE;
        return result;
    }


}
