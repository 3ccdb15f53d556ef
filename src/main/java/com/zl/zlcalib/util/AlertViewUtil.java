/*
 * Builds alert-style AlertView dialogs for an Activity. Each factory passes the title, message and
 * button labels to the AlertView constructor, then applies the caller's cancelable flag, and
 * returns the view for the caller to show.
 */
package com.zl.zlcalib.util;

import android.app.Activity;

import com.zl.zlcalib.view.alertview.AlertView;
import com.zl.zlcalib.view.alertview.OnItemClickListener;

public class AlertViewUtil {

    public static AlertView getAlertView(Activity activity, String title, String message, String[] name, boolean cancelable, OnItemClickListener listener) {
     return new AlertView( null, title, message, name, null, activity, AlertView.Style.Alert, listener).setCancelable(cancelable);
    }
    public static AlertView getDoubleAlertView(Activity activity, String title, boolean cancelable,OnItemClickListener listener) {
        // The cancel label "取消" goes in the same argument slot that getAlertView uses for its
        // message, next to a one-element array holding "确定".
        return new AlertView( null, title, "取消", new String[]{"确定"}, null, activity, AlertView.Style.Alert, listener).setCancelable(cancelable);
    }

    public static AlertView getSingleAlertViewFinish(Activity activity, String title, boolean cancelable) {
        return new AlertView( null, title, null, new String[]{"确定"}, null, activity, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only position 0 finishes the Activity; the listener ignores any other position.
                if (position==0){
                    activity.finish();
                }

            }
        }).setCancelable(cancelable);
    }




}
