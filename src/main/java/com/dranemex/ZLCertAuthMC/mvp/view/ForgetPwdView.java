package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MesageCodeBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SmsCheakBeans;

/**
 * 忘记密码：发送并校验短信验证码
 */
public interface ForgetPwdView extends IBaseView {

    void onSendCodeResult(MesageCodeBeans responseBean);

    void onCheckCodeResult(SmsCheakBeans smsCheckBean);
}
