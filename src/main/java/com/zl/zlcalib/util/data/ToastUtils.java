/*
 * Lazily created singleton that reuses one Toast built from CaModel's application context and
 * changes its text on each show. destory releases the Toast and clears the singleton, so the next
 * getInstance builds a new one.
 */
package com.zl.zlcalib.util.data;

import android.widget.Toast;

import com.zl.zlcalib.CaModel;

/**
 *
 * 该类是显示吐司信息的小工具,利用单件模式实现
 */
public class ToastUtils{
    private Toast mToast;
    private static ToastUtils mToastUtils;

    private ToastUtils(){
        // If CaModel has no application yet, mToast stays null and every showToast on this
        // instance does nothing.
        if (null != CaModel.getInstance().getApplication()) {
            mToast = Toast.makeText(CaModel.getInstance().getApplication().getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ToastUtils getInstance() {
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils();

        }
        return mToastUtils;
    }

    public void destory() {
        if (null != mToast) {
            mToast.cancel();
            mToast = null;
        }
        mToastUtils = null;
    }

    public void showToast(int resId) {
        if (null != mToast) {
            // Reusing the single Toast updates its text instead of creating another toast object.
            mToast.setText(resId);
            mToast.show();
        }
    }

    public void showToast(String str) {
        if (null != mToast) {
            mToast.setText(str);
            mToast.show();
        }

    }
}
