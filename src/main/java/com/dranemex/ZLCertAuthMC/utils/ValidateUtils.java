package com.dranemex.ZLCertAuthMC.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 输入校验
 */
public class ValidateUtils {

    /**
     * 11 位大陆手机号，1 开头第二位 3-9
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 15 位或 18 位身份证号（末位可为 X）
     */
    public static boolean isIdCard(String idCard) {
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * 姓名：汉字、字母、间隔号，最长 30 个字；required 时不能为空
     */
    public static boolean isValidName(String name, boolean required) {
        if (TextUtils.isEmpty(name)) {
            return !required;
        }
        return name.matches("[\\u4e00-\\u9fa5A-Za-z·. ]{1,30}");
    }

    /**
     * 控件上去掉首尾空白的文字
     */
    public static String getText(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }
}
