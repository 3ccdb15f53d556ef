package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.contract.ResetPwdView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ResetPwdBeans;

import java.util.Map;

/**
 * 重置（忘记）密码：手机号已通过短信校验后设置新密码
 */
public class ResetPwdPresenter extends BasePresenter<ResetPwdView> {

    public boolean checkPassword(String password, String confirm) {
        return Inputs.checkNewPassword(password, confirm);
    }

    public void resetPassword(Map<String, String> params, Context context) {
        ApiRequest.post(this, context, "api/user/password/reset", params, ResetPwdBeans.class, bean -> view.onResetPwdResult(bean));
    }
}
