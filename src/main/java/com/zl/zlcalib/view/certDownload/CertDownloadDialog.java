/*
 * Shows a centered PIN-entry dialog that cannot be closed by touching outside it. The themed
 * constructor inflates a layout with two PIN fields and a submit button and sizes the window from
 * the screen width. Tapping the button passes both fields to the registered SubmitListener, which
 * does any checking.
 */
package com.zl.zlcalib.view.certDownload;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zl.zlcalib.R;
import com.zl.zlcalib.util.DensityUtil;

public class CertDownloadDialog extends Dialog {
    private DialogOnKeyDownListener dialogOnKeyDownListener;
    public SubmitListener submitListener;
    public CertDownloadDialog(@NonNull Context context) {
        super(context);
    }
    /**
     * Only this constructor builds the content view; the other two leave the dialog empty.
     */
    public CertDownloadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initviews(context);
    }

    protected CertDownloadDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    private void initviews(Context context){
        // Any exception during setup is printed and swallowed, so the dialog may still show partly
        // configured.
        try {
            DensityUtil densityUtil = new DensityUtil();
            View view = LayoutInflater.from(context).inflate(R.layout.layout_download_cert, null); // 将自定义的布局文件设置给dialog

            EditText pinEdit = view.findViewById(R.id.edt_pin);
            EditText confirmPinEdit = view.findViewById(R.id.edt_sub_pin);
            TextView submitText = view.findViewById(R.id.tv_button);

            setContentView(view);// 设置弹出框加载的布局
            getWindow().setGravity(Gravity.CENTER);// 设置布局位置
            // 获得窗体宽高
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // 获得窗口属性
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The width starts as the screen width minus 250 px and is passed through px2dip and
            // then dip2px; on a 1080 px wide screen that start value is 830.
            lp.width =  densityUtil.dip2px(densityUtil.px2dip(dm.widthPixels - 250) );// 设置宽度
            getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(false);
            // The listener field is read at tap time, so setSubmitListener can be called after
            // construction but must be called before the button is tapped.
            submitText.setOnClickListener(v -> {
                submitListener.submit(pinEdit, confirmPinEdit);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setDialogOnKeyDownListener(DialogOnKeyDownListener dialogOnKeyDownListener) {
        this.dialogOnKeyDownListener = dialogOnKeyDownListener;
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Receives the EditText views rather than their text, so the callback reads the values itself.
     */
    public interface SubmitListener{
        void submit(EditText pinEdit, EditText confirmPinEdit);
    }


}
