package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;
import android.widget.CheckBox;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.SettingPasswardView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginBeans;
import com.zl.zlcalib.util.data.ToastUtils;

import java.util.Map;

/**
 * 短信验证后设置登录密码：建立账号（或给无密码的账号设密码）并登录
 */
public class SettingPasswardPresenter extends BasePresenter<SettingPasswardView> {

    public boolean checkInput(String password, String confirm, CheckBox agreement) {
        if (!Inputs.checkNewPassword(password, confirm)) {
            return false;
        }
        if (!agreement.isChecked()) {
            ToastUtils.getInstance().showToast("请勾选同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    public void setPassword(Map<String, String> map, Context context) {
        ApiRequest.post(this, context, "api/user/register", map, LoginBeans.class, bean -> view.onLoginResult(bean));
    }
}
