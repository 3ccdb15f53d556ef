/*
 * Receives JPush results for alias, tag-check, mobile-number and tag operations. It logs the
 * callback's name at error level and then passes the message to the base receiver for its default
 * handling.
 */
package com.dranemex.ZLCertAuthMC.functionaldevice.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    /**
     * Holds the runtime class name, so a subclass logs under its own name.
     */
    private String tag=getClass().getName();
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(tag, "onAliasOperatorResult: " );
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(tag, "onCheckTagOperatorResult: " );
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(tag, "onMobileNumberOperatorResult: " );
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(tag, "onTagOperatorResult: " );
        super.onTagOperatorResult(context, jPushMessage);
    }
}
