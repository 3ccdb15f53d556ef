/*
 * Broadcast receiver for JPush intents that switches on the action string. A registration stores
 * the new registration ID through UserUtils, a received notification is logged, and an opened
 * notification is parsed to decide which screen to launch. Custom messages and other actions are
 * only logged. Which screen opens depends on a type number nested inside the notification's extras
 * JSON.
 */
package com.dranemex.ZLCertAuthMC.functionaldevice.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.dranemex.ZLCertAuthMC.ui.activity.LoginActivity;
import com.dranemex.ZLCertAuthMC.ui.activity.MessageDetailsActivity;
import com.zl.zlcalib.util.data.UserUtils;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetched once per receiver instance and then cached.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        Logger.d("onReceive - " + intent.getAction() + ", extras: " + bundle.getString("cn.jpush.android.EXTRA"));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Logger.d("JPush用户注册成功" + regId);
            // Persists the ID so other code can read it back from UserUtils.
            UserUtils.setJpushRegistId(regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d("接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d("接受到推送下来的通知");
            logNotificationReceived(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d("用户点击打开了通知");
            handleNotificationOpened(context, bundle);
        } else {
            Logger.d("Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 跳转页面
     */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        // The extras hold a JSON object whose extra_key field is itself a JSON string; for
        // example, an extra_key value of {"type":2001} yields type 2001.
        String extraStr = bundle.getString("cn.jpush.android.EXTRA");
        String message = bundle.getString("cn.jpush.android.ALERT");
        Logger.d(extraStr);
        int type = 0;
        try {
            JSONObject json = new JSONObject(extraStr);
            String str = json.optString("extra_key");
            json = new JSONObject(str);
            // optInt gives 0 when type is absent, which matches no branch below, so no screen
            // opens.
            type = json.optInt("type");
        } catch (Exception e) {
            // Any parse failure stops here without launching a screen.
            Logger.log(Log.ERROR, "MyReceiver", "Unexpected: extras is not a valid json", e);
            return;
        }
        // Clears the stored user info before opening LoginActivity.
        if (type == 2000) {  //强制下线
            Intent jumpIntent = new Intent(context, LoginActivity.class);
            // NEW_TASK is needed because the activity is started from a receiver context rather
            // than from an activity.
            jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UserUtils.removeUserInfo();
            context.startActivity(jumpIntent);
        } else if (type == 2001 || type == 2002 || type == 2003
                || type == 2004 || type == 2006 || type == 2007 || type == 2008) {
            // The listed types open the detail screen with the raw extras string and the alert
            // text; 2005 is not among them and opens nothing.
            Intent jumpIntent = new Intent(context, MessageDetailsActivity.class);
            jumpIntent.putExtra("extras", extraStr);
            jumpIntent.putExtra("message", message);
            jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(jumpIntent);
        }
    }

    private void logNotificationReceived(Context context, Bundle bundle) {
        Logger.d(" title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Logger.d("message : " + bundle.getString("cn.jpush.android.ALERT"));
        Logger.d("extras : " + bundle.getString("cn.jpush.android.EXTRA"));
    }
}
