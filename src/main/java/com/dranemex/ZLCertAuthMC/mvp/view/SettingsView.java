package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginOutBeans;

/**
 * 设置
 */
public interface SettingsView extends IBaseView {

    void onLogoutResult(LoginOutBeans loginOutBeans);
}
