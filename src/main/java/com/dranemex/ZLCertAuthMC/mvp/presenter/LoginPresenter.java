package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.LoginView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginCheckingBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MesageCodeBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SmsCheakBeans;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：检查手机号决定登录方式，短信验证码，密码登录
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * 通知被关闭时提示用户去开启
     */
    public void checkNotificationPermission(Activity activity) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && !manager.areNotificationsEnabled() && isViewAttached()) {
            view.showPermissionDialog();
        }
    }

    public boolean isPhoneNumValid(String phoneNum) {
        return Inputs.checkPhone(phoneNum);
    }

    public boolean isPasswordInputValid(String phoneNum, String password) {
        return Inputs.notEmpty(password, "请输入密码");
    }

    public boolean isSmsCodeInputValid(String phoneNum, String smsCode) {
        return Inputs.notEmpty(smsCode, "请输入验证码");
    }

    public boolean isPasswordAndSmsInputValid(String phoneNum, String password, String smsCode) {
        return isPasswordInputValid(phoneNum, password) && isSmsCodeInputValid(phoneNum, smsCode);
    }

    /**
     * 答复码即登录方式：1009 短信，1010 密码，1011 密码加短信
     */
    public void checkPhoneNum(Map<String, String> map, Context context) {
        ApiRequest.post(this, context, "api/user/login/check", map, LoginCheckingBeans.class, bean -> view.onCheckResult(bean));
    }

    public void login(Map<String, String> map, Context context) {
        ApiRequest.post(this, context, "api/user/login", map, LoginBeans.class, bean -> view.onLoginResult(bean));
    }

    public void getSmsCode(String phoneNum) {
        Map<String, String> map = new HashMap<>();
        map.put("phone_num", phoneNum);
        ApiRequest.post(this, null, "api/user/sms/send", map, MesageCodeBeans.class, bean -> view.onSmsCodeResult(bean));
    }

    public void checkSmsCode(Map<String, String> map) {
        ApiRequest.post(this, null, "api/user/sms/check", map, SmsCheakBeans.class, bean -> view.onSmsCheckResult(bean));
    }
}
