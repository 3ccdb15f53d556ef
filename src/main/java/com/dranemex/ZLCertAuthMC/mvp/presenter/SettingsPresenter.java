package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.SettingsView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginOutBeans;

import java.util.Map;

/**
 * 设置：退出登录
 */
public class SettingsPresenter extends BasePresenter<SettingsView> {

    public void logout(Map<String, String> map, Context context) {
        ApiRequest.post(this, context, "api/user/logout", map, LoginOutBeans.class, bean -> view.onLogoutResult(bean));
    }
}
