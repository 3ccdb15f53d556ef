package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.text.TextUtils;

import com.dranemex.ZLCertAuthMC.utils.ValidateUtils;
import com.zl.zlcalib.util.data.ToastUtils;

/**
 * 各界面共用的输入检查：不通过时提示原因
 */
class Inputs {

    /**
     * 手机号：不能为空，须为 11 位大陆手机号
     */
    static boolean checkPhone(String phoneNum) {
        if (!notEmpty(phoneNum, "请输入手机号")) {
            return false;
        }
        if (!ValidateUtils.isPhoneNumber(phoneNum)) {
            ToastUtils.getInstance().showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    static boolean notEmpty(String text, String tip) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.getInstance().showToast(tip);
            return false;
        }
        return true;
    }

    /**
     * 新密码：不能为空，两次输入一致
     */
    static boolean checkNewPassword(String password, String confirm) {
        if (!notEmpty(password, "请输入密码") || !notEmpty(confirm, "请再次输入密码")) {
            return false;
        }
        if (!password.equals(confirm)) {
            ToastUtils.getInstance().showToast("两次输入的密码不一致");
            return false;
        }
        return true;
    }
}
