package com.dranemex.ZLCertAuthMC.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class PermissionUtils {

    /**
     * 打开本应用的通知设置页
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
