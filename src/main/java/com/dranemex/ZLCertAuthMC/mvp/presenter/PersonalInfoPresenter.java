package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.contract.PersonalInfoView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ChangeInfoBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.UploadHeaderBeans;
import com.dranemex.ZLCertAuthMC.ui.activity.ClipHeadPhotoActivity;
import com.dranemex.ZLCertAuthMC.utils.ValidateUtils;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息：修改姓名和证件号，头像（相机 / 相册 -> 裁剪 -> 上传）
 */
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {

    public boolean checkInfo(String idNum, String name) {
        if (!Inputs.notEmpty(name, "请输入姓名")) {
            return false;
        }
        if (!ValidateUtils.isValidName(name, true)) {
            ToastUtils.getInstance().showToast("请输入正确的姓名");
            return false;
        }
        if (!Inputs.notEmpty(idNum, "请输入证件号码")) {
            return false;
        }
        if (!ValidateUtils.isIdCard(idNum)) {
            ToastUtils.getInstance().showToast("请输入正确的证件号码");
            return false;
        }
        return true;
    }

    public void changeInfo(Map<String, String> params, Context context) {
        ApiRequest.post(this, context, "api/user/info/update", params, ChangeInfoBeans.class, bean -> view.onChangeInfoResult(bean));
    }

    public void selectFromGallery(Activity activity) {
        view.openGallery();
    }

    public void takePhoto(Activity activity) {
        view.openCamera();
    }

    /**
     * 选好的图片交给裁剪界面，结果以请求码 102 回来
     */
    public void handleSelectedImage(Uri uri, Activity activity) {
        Intent intent = new Intent(activity, ClipHeadPhotoActivity.class);
        intent.setData(uri);
        activity.startActivityForResult(intent, 102);
    }

    /**
     * 裁剪结果：把裁好的图片（Base64）上传为头像
     */
    public void handleImageResult(Activity activity, Intent data, int resultCode) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        byte[] image;
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            image = out.toByteArray();
        } catch (IOException e) {
            ToastUtils.getInstance().showToast("读取头像失败");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId());
        params.put("api_token", UserUtils.getApiToken());
        params.put("avatar", Base64.encodeToString(image, Base64.NO_WRAP));
        ApiRequest.post(this, activity, "api/user/avatar/upload", params, UploadHeaderBeans.class, bean -> view.onUploadHeaderResult(bean));
    }
}
