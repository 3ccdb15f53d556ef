package com.dranemex.ZLCertAuthMC.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 点击位置在当前获得焦点的输入框之外时需要隐藏软键盘
     */
    public static boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            return event.getX() < left || event.getX() > left + v.getWidth()
                    || event.getY() < top || event.getY() > top + v.getHeight();
        }
        return false;
    }
}
