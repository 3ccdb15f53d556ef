package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginCheckingBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MesageCodeBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SmsCheakBeans;

/**
 * 登录界面
 */
public interface LoginView extends IBaseView {

    void showPermissionDialog();

    void onLoginResult(LoginBeans bean);

    void onCheckResult(LoginCheckingBeans bean);

    void onSmsCodeResult(MesageCodeBeans bean);

    void onSmsCheckResult(SmsCheakBeans bean);
}
