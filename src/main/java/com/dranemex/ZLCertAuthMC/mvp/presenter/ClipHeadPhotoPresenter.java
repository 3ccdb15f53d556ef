package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.ClipHeadPhotoView;
import com.dranemex.ZLCertAuthMC.view.headphoto.ClipViewLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像：裁好的图存成 JPEG，文件 Uri 作为结果返回上一界面
 */
public class ClipHeadPhotoPresenter extends BasePresenter<ClipHeadPhotoView> {

    public void confirmClip(Activity activity, ClipViewLayout clipView) throws IOException {
        Bitmap bitmap = clipView.clip();
        if (bitmap == null) {
            return;
        }
        File file = new File(activity.getCacheDir(), "clip_head_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        activity.finish();
    }
}
