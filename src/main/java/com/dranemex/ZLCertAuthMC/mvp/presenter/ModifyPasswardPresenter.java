package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.ModifyPasswardView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ModifyPwdBeans;

import java.util.Map;

/**
 * 修改登录密码：服务器核对原密码
 */
public class ModifyPasswardPresenter extends BasePresenter<ModifyPasswardView> {

    public boolean checkPassword(String password, String confirm) {
        return Inputs.checkNewPassword(password, confirm);
    }

    public void modifyPassword(Map<String, String> params, Context context) {
        ApiRequest.post(this, context, "api/user/password/modify", params, ModifyPwdBeans.class, bean -> view.onModifyPwdResult(bean));
    }
}
