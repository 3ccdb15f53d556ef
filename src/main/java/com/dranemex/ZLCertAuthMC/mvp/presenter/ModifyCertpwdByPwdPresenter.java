package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.ModifyCertpwdByPwdView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MesageCodeBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ModifyPwdBeans;
import com.dranemex.ZLCertAuthMC.ui.activity.VerifyMsgActivity;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

/**
 * 通过旧密码修改证书密码(PIN码);忘记密码时发送验证码并转到验证码页面
 */
public class ModifyCertpwdByPwdPresenter extends BasePresenter<ModifyCertpwdByPwdView> {

    /**
     * 旧密码不能为空;新密码规则同 {@link ModifyCertpwdByCodePresenter#validatePin},且不能与旧密码相同
     */
    public boolean validate(String oldPwd, String newPwd, String rePwd) {
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.getInstance().showToast("请输入原PIN码");
            return false;
        }
        if (!ModifyCertpwdByCodePresenter.validatePin(newPwd, rePwd)) {
            return false;
        }
        if (oldPwd.equals(newPwd)) {
            ToastUtils.getInstance().showToast("新PIN码不能与原PIN码相同");
            return false;
        }
        return true;
    }

    public void modifyPwd(Context context, InstalledCertBean.DataBean certBean, String newPwd) {
        ApiRequest.post(this, context, ModifyCertpwdByCodePresenter.PWD_UPDATE,
                ModifyCertpwdByCodePresenter.pwdParams(certBean, newPwd), ModifyPwdBeans.class, bean -> view.onModifyPwdResult(bean));
    }

    /**
     * 向本人手机号发送验证码,成功后打开验证码页面
     */
    public void sendResetCode(Context context, InstalledCertBean.DataBean certBean) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_num", UserUtils.getPhoneNum());
        ApiRequest.post(this, context, VerifyMsgPresenter.SMS_SEND, params, MesageCodeBeans.class, bean -> {
            if (bean.getCode() == Config.SUCCESS) {
                Intent intent = new Intent(context, VerifyMsgActivity.class);
                intent.putExtra("bean", certBean);
                context.startActivity(intent);
            } else {
                ToastUtils.getInstance().showToast(bean.getMsg());
            }
        });
    }
}
