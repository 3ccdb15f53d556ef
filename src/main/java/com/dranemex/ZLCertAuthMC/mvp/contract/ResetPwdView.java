package com.dranemex.ZLCertAuthMC.mvp.contract;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ResetPwdBeans;

/**
 * 重置（忘记）密码
 */
public interface ResetPwdView extends IBaseView {

    void onResetPwdResult(ResetPwdBeans resetPwdBeans);
}
