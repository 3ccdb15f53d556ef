/*
 * Reads device identity values: the Settings.Secure ANDROID_ID, a brand-and-model label and the
 * Android release string.
 */
package com.zl.zlcalib.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtil {

    public static String getDEviceid(Context context) {

        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    public static String getDEviceType() {

        // For example, brand "acme" and model "X1" give "acme_X1".
        return Build.BRAND+"_"+Build.MODEL;
    }
    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }


}
