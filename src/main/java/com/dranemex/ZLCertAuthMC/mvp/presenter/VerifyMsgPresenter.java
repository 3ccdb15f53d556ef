package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.contract.VerifyMsgView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MesageCodeBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SmsCheakBeans;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改证书密码前的短信验证码:发送与校验
 */
public class VerifyMsgPresenter extends BasePresenter<VerifyMsgView> {

    static final String SMS_SEND = "api/cert/sms/send";

    public void sendSmsCode(String phoneNum, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_num", phoneNum);
        ApiRequest.post(this, context, SMS_SEND, params, MesageCodeBeans.class, bean -> view.onSendCodeResult(bean));
    }

    /**
     * @param params phone_num, sms_code
     */
    public void checkSmsCode(Map<String, String> params, Context context) {
        ApiRequest.post(this, context, "api/cert/sms/check", params, SmsCheakBeans.class, bean -> view.onCheckCodeResult(bean));
    }
}
