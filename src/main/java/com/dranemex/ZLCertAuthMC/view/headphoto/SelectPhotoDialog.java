/*
 * Builds a centered dialog with three tappable rows for camera, gallery and cancel, and passes
 * each tap on to a listener supplied by the caller. Only the constructor that takes a theme
 * inflates the layout and wires the clicks; the other two constructors produce a bare Dialog. The
 * setters store listeners in fields that are read only when a row is clicked, so they may be set
 * after construction but must be set before the user taps.
 */
package com.dranemex.ZLCertAuthMC.view.headphoto;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.unitid.liveness.utils.DensityUtils;

import com.dranemex.ZLCertAuthMC.R;

public class SelectPhotoDialog extends Dialog {
    private CancelListener mCancelListener;
    private TakePhotolListener mTakePhotolListener;
    private GalleryListener mGalleryListener;


    /**
     * All setup runs in one try block. If any step throws, the stack trace is printed and
     * construction still completes, leaving the dialog partly configured.
     */
    public SelectPhotoDialog(Context context, final int theme) {
        super(context, theme);
        try {
            LayoutInflater mInflater = LayoutInflater.from(context);
            View view = mInflater.inflate(R.layout.dialog_add_picture, null);
            TextView tv_camera = view.findViewById(R.id.tv_camera);//拍照
            TextView tv_gallery = view.findViewById(R.id.tv_gallery);//从相册选择
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);//取消
            setContentView(view);
            Window dialogWindow = getWindow();
            dialogWindow.setGravity(Gravity.CENTER);

            // 对话框宽度为屏幕宽度减去 96dp
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Example: if 96dp converts to 288 px on a screen 1080 px wide, lp.width becomes 1080
            // - 288 = 792 px.
            lp.width = metrics.widthPixels - DensityUtils.dip2px(context, 96.0F);
            this.getWindow().setAttributes(lp);
            // Touches outside the window do not cancel the dialog.
            setCanceledOnTouchOutside(false);
            tv_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The handler does not dismiss the dialog, so the listener must do that if
                    // needed. If no listener was set, this call throws NullPointerException, and
                    // the same holds for the other two rows.
                    mCancelListener.cancel();
                }
            });
            tv_camera.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    mTakePhotolListener.takePhoto();
                }
            });
            tv_gallery.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mGalleryListener.gallery();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the single-context constructor, this one skips the layout and click wiring, so the
     * listener setters have no visible effect on a dialog built this way.
     */
    protected SelectPhotoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SelectPhotoDialog(Context context) {
        super(context);
    }


    public interface CancelListener {
        public void cancel();
    }

    public interface TakePhotolListener {
        public void takePhoto();
    }

    public interface GalleryListener {
        public void gallery();
    }

    public void setCancelListener(CancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setGalleryListener(GalleryListener galleryListener) {
        mGalleryListener = galleryListener;
    }


    public void setTakePhotolListener(TakePhotolListener listener) {

        this.mTakePhotolListener = listener;
    }
}
