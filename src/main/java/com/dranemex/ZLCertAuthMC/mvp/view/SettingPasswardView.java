package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginBeans;

/**
 * 短信登录后设置登录密码（注册）
 */
public interface SettingPasswardView extends IBaseView {

    void onLoginResult(LoginBeans loginBeans);
}
