package com.dranemex.ZLCertAuthMC.mvp.contract;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MesageCodeBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SmsCheakBeans;

/**
 * 修改证书密码前的短信验证
 */
public interface VerifyMsgView extends IBaseView {
    void onSendCodeResult(MesageCodeBeans bean);

    void onCheckCodeResult(SmsCheakBeans bean);
}
