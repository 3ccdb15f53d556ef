/*
 * Keeps one static ProgressDialog that showDialog and dismissDialog share. Showing closes any
 * earlier dialog before it creates a non-cancelable one styled with R.style.custom_dialog.
 */
package com.zl.zlcalib.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.zl.zlcalib.R;

/**
 * 该类 提供统一的操作,打开/关闭等待对话框
 */
public class WaitUtil {

    private static ProgressDialog dialog;

    /**
     * 关闭对话框
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 打开默认的对话框
     */
    public static void showDialog(Context context) {
        // Dismissing first means at most one dialog from this class is on screen.
        dismissDialog();
        dialog = new ProgressDialog(context, R.style.custom_dialog);
        dialog.setCancelable(false);
        dialog.show();
    }
}
