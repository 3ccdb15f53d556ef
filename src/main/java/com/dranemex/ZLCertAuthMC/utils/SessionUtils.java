package com.dranemex.ZLCertAuthMC.utils;

import android.content.Context;
import android.content.Intent;

import com.dranemex.ZLCertAuthMC.application.MyApplication;
import com.dranemex.ZLCertAuthMC.ui.activity.LoginActivity;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

public class SessionUtils {

    /**
     * 服务器返回 1033（api_token 失效）：清除登录用户，关闭所有界面，回到登录页
     */
    public static void handleSessionExpired(Context context) {
        ToastUtils.getInstance().showToast("登录已失效，请重新登录");
        UserUtils.removeUserInfo();
        MyApplication.getInstance().destroyOtherActivities(LoginActivity.class.getName());
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
