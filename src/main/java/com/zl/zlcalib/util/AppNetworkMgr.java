/*
 * Checks whether the device has a connected mobile or Wi‑Fi network through ConnectivityManager
 * and logs the type it detects. When no such connected network is found, it shows a toast through
 * the shared ToastUtils singleton and returns false.
 */
package com.zl.zlcalib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zl.zlcalib.util.data.ToastUtils;

public class AppNetworkMgr {


    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context skips every check and falls through to the toast and false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // Only TYPE_MOBILE and TYPE_WIFI are accepted; any other active type, such as
                // ethernet, falls through to the toast.
                if (ConnectivityManager.TYPE_MOBILE == mNetworkInfo.getType()) {// mobile
                    Log.i("网络状态", "网络连接类型为：TYPE_MOBILE");
                    // The per-type state must be exactly CONNECTED; a connecting or disconnected
                    // state falls through to the toast.
                    if (mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
                        Log.i("网络状态", "网络连接类型为：TYPE_MOBILE, 网络连接状态CONNECTED成功！");
                        // Returns the active network's availability directly, so a false from here
                        // comes back without a toast.
                        return mNetworkInfo.isAvailable();
                    }
                } else if (ConnectivityManager.TYPE_WIFI == mNetworkInfo.getType()) {// wifi 网络
                    Log.i("网络状态", "网络连接类型为：TYPE_WIFI");
                    if (mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                        Log.i("网络状态", "网络连接类型为：TYPE_WIFI, 网络连接状态CONNECTED成功！");
                        return mNetworkInfo.isAvailable();
                    }
                }
            }
        }
        // Reached for a null context, no active network, an unsupported type, or a state other
        // than CONNECTED.
        ToastUtils.getInstance().showToast("网络不可用,请检查网络是否连接!");
        return false;
    }

}
