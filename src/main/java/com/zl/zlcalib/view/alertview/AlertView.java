package com.zl.zlcalib.view.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示框(AlertDialog): 标题、内容、按钮(destructive在前,others在后,位置从0起,最多两个), 取消按钮的位置为-1
 */
public class AlertView {

    public enum Style {
        Alert
    }

    public static final int CANCELPOSITION = -1;

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        int count = 0;
        for (String[] names : new String[][]{destructive, others}) {
            for (int i = 0; names != null && i < names.length && count < 2; i++, count++) {
                int position = count;
                DialogInterface.OnClickListener listener = (d, which) -> onItemClick(onItemClickListener, position);
                if (position == 0) {
                    builder.setPositiveButton(names[i], listener);
                } else {
                    builder.setNeutralButton(names[i], listener);
                }
            }
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> onItemClick(onItemClickListener, CANCELPOSITION));
        }
        dialog = builder.create();
    }

    private void onItemClick(OnItemClickListener listener, int position) {
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
