package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.ForgetPwdView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MesageCodeBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SmsCheakBeans;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码：给手机号发验证码并校验
 */
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    public boolean checkPhone(String phoneNum) {
        return Inputs.checkPhone(phoneNum);
    }

    public boolean checkInput(String phoneNum, String smsCode) {
        return Inputs.checkPhone(phoneNum) && Inputs.notEmpty(smsCode, "请输入验证码");
    }

    public void sendSmsCode(String phoneNum, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("phone_num", phoneNum);
        ApiRequest.post(this, context, "api/user/sms/send", map, MesageCodeBeans.class, bean -> view.onSendCodeResult(bean));
    }

    public void submitCode(Map<String, String> map, Context context) {
        ApiRequest.post(this, context, "api/user/sms/check", map, SmsCheakBeans.class, bean -> view.onCheckCodeResult(bean));
    }
}
