package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.ModifyCertpwdByCodeView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ModifyPwdBeans;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信验证后修改证书密码(PIN码):校验新密码,本地修改成功后把新密码提交到服务端
 */
public class ModifyCertpwdByCodePresenter extends BasePresenter<ModifyCertpwdByCodeView> {

    static final String PWD_UPDATE = "api/cert/password/update";

    public boolean validate(String newPwd, String rePwd) {
        return validatePin(newPwd, rePwd);
    }

    /**
     * 新密码与确认密码:不能为空,两次输入一致
     */
    static boolean validatePin(String newPwd, String rePwd) {
        String msg = null;
        if (TextUtils.isEmpty(newPwd)) {
            msg = "请输入新PIN码";
        } else if (TextUtils.isEmpty(rePwd)) {
            msg = "请再次输入新PIN码";
        } else if (!newPwd.equals(rePwd)) {
            msg = "两次密码输入不一致";
        }
        if (msg != null) {
            ToastUtils.getInstance().showToast(msg);
        }
        return msg == null;
    }

    static Map<String, String> pwdParams(InstalledCertBean.DataBean certBean, String newPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("cert_id", certBean.getId() + "");
        params.put("password", newPwd);
        return params;
    }

    public void modifyPwd(Context context, InstalledCertBean.DataBean certBean, String newPwd) {
        ApiRequest.post(this, context, PWD_UPDATE, pwdParams(certBean, newPwd), ModifyPwdBeans.class, bean -> view.onModifyPwdResult(bean));
    }
}
