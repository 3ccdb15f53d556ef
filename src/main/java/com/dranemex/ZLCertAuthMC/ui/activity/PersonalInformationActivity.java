/*
 * Shows the signed-in user's avatar, phone number, name and ID number taken from UserUtils, lets
 * the user unlock and submit the name and ID number, and lets the user replace the avatar from the
 * camera or the gallery. The single button keeps its state only in its label: initViews picks the
 * label from what is stored, a click on "修改" unlocks the fields, and a click on "保存" validates
 * through the presenter and sends the form. Avatar changes run from the source dialog to the
 * presenter, back into openGallery or openCamera, then through onActivityResult to the presenter
 * again. Server replies arrive in onChangeInfoResult and onUploadHeaderResult.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.contract.PersonalInfoView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.PersonalInfoPresenter;
import com.dranemex.ZLCertAuthMC.application.AppConfig;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ChangeInfoBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.UploadHeaderBeans;
import com.dranemex.ZLCertAuthMC.util.PhotoUtils;
import com.dranemex.ZLCertAuthMC.view.headphoto.SelectPhotoDialog;
import com.zl.zlcalib.util.AlertViewUtil;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.UtilEdt;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;
import com.zl.zlcalib.view.alertview.AlertView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

/*
 * 个人信息详情界面
 * */
public class PersonalInformationActivity extends BaseActivity<PersonalInfoPresenter> implements PersonalInfoView {
    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.imgv_header)
    ImageView imgvHeader;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.edt_ID_num)
    EditText edtIDNum;
    @BindView(R.id.tv_button)
    TextView tvButton;
    /**
     * Built anew on every avatar tap; onDestroy and onKeyDown test it for null because it stays
     * null until the first tap.
     */
    private SelectPhotoDialog photoDialog;
    /**
     * Set by openCamera and read back when request code 100 returns; kept in the saved instance
     * state, so a camera result also finds it when the system recreated the screen meanwhile.
     */
    private File tempPhotoFile;
    /**
     * Assigned only after a successful info change; onDestroy and the back key check it for null
     * and for being on screen.
     */
    private AlertView alertView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    /**
     * Every cast of presenter to PersonalInfoPresenter in this class depends on createPresenter
     * returning this type.
     */
    protected PersonalInfoPresenter initPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return initPresenter();
    }

    @OnClick({R.id.rela_back, R.id.imgv_header, R.id.tv_button})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            case R.id.tv_button:
                // The label text is the only edit/save state, so the strings here must match the
                // ones set in initViews and below.
                if ("修改".equals(tvButton.getText())) {
                    // 下面设置可编辑
                    edtName.setFocusable(true);
                    edtName.setFocusableInTouchMode(true);
                    // Only the name field takes focus; the ID field becomes editable but is not
                    // focused.
                    edtName.requestFocus();
                    edtIDNum.setFocusable(true);
                    edtIDNum.setFocusableInTouchMode(true);
                    tvButton.setText("保存");
                } else {
                    String IDNumContent = UtilEdt.getEdtTextNotNull(edtIDNum);
                    String nameContent = UtilEdt.getEdtTextNotNull(edtName);
                    // When checkInfo rejects the pair, nothing is sent and the label stays "保存".
                    boolean valid = presenter.checkInfo(IDNumContent, nameContent);
                    if (valid) {
                        // Offline, the click does nothing further in this method.
                        if (AppNetworkMgr.isNetworkConnected(PersonalInformationActivity.this)) {
                            Map<String, String> params = new HashMap<>();
                            params.put("user_id", UserUtils.getUserId());
                            try {
                                // Only the name is URL-encoded; the ID number and token go as they
                                // are. UTF-8 is a charset every Java runtime must support, so the
                                // catch is not reached in practice.
                                params.put("username", URLEncoder.encode(nameContent, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            params.put("id_num", IDNumContent);
                            params.put("api_token", UserUtils.getApiToken());
                            presenter.changeInfo(params, context);
                        }
                    }
                }
                break;
            case R.id.imgv_header: // 头像
                // An avatar tap only opens the source dialog; the upload starts later from
                // onActivityResult.
                showPhotoSourceDialog();
                break;
        }

    }

    @Override
    protected void initViews() {
        title.setText("个人信息");
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.personal_header).fallback(R.mipmap.personal_header).error(R.mipmap.personal_header).g().i();
        Logger.d(UserUtils.getAvatar());
        Glide.with(context).load(UserUtils.getAvatar()).apply(options).into(imgvHeader);

        edtPhoneNum.setText(UserUtils.getPhoneNum());
        // The phone number is never made editable anywhere in this class.
        edtPhoneNum.setFocusable(false);
        edtPhoneNum.setFocusableInTouchMode(false); // 不能编辑
        if (UserUtils.getName() != null && UserUtils.getName().length() != 0) { // 判断本地是否存储有用户名，来显示信息界面的内容
            edtName.setText(UserUtils.getName());
            edtName.setFocusable(false);
            edtName.setFocusableInTouchMode(false); // 不能编辑
            tvButton.setText("修改");
        } else {
            tvButton.setText("保存");
        }
        // This check runs after the name check and sets the label again, so the final label
        // follows the ID number alone: for example, a stored name with no stored ID leaves the
        // name locked and the button reading "保存".
        if (UserUtils.getIDNum() != null && UserUtils.getIDNum().length() != 0) { // 判断本地是否存储有证件号码，来显示信息界面的内容
            edtIDNum.setText(UserUtils.getIDNum());
            edtIDNum.setFocusable(false);
            edtIDNum.setFocusableInTouchMode(false); // 不能编辑
            tvButton.setText("修改");
        } else {
            tvButton.setText("保存");
        }

    }

    /**
     * 弹出dialog，选择头像的来源
     */
    private void showPhotoSourceDialog() {
        // Each of the three dialog actions ends by dismissing the dialog, either directly or
        // inside takePhoto and pickFromGallery.
        photoDialog = new SelectPhotoDialog(this, R.style.custom_dialog);
        photoDialog.setCancelListener(() -> dismissPhotoDialog());
        photoDialog.setTakePhotolListener(() -> takePhoto());
        photoDialog.setGalleryListener(() -> pickFromGallery());
        photoDialog.show();
    }

    /**
     * 从相册中选取图片
     */
    private void pickFromGallery() {
        presenter.selectFromGallery(this);
        photoDialog.dismiss();
    }

    /**
     * 拍摄
     */
    private void takePhoto() {
        presenter.takePhoto(this);
        photoDialog.dismiss();
    }

    /**
     * 关闭photoDialog
     */
    private void dismissPhotoDialog() {
        photoDialog.dismiss();
    }

    @Override
    public void openGallery() {
        // Request code 2 is the value matched by the first case in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    @Override
    public void openCamera() {
        // Without external storage, a toast is shown and no camera is launched, so tempPhotoFile
        // keeps its previous value.
        if (PhotoUtils.hasSdcard()) {
            File file = new File(AppConfig.PHOTO_PATH);
            if (!file.exists()) {
                // mkdir creates only the last directory of the path, not missing parents.
                file.mkdir();
            }
            // The millisecond timestamp gives each shot its own file name, in the form
            // <millis>_temp_photo.jpg.
            tempPhotoFile = new File(file, System.currentTimeMillis() + "_temp_photo.jpg");
            PhotoUtils.takePicture(this, tempPhotoFile);
        } else {
            ToastUtils.getInstance().showToast("未找到存储卡，无法拍照！");
        }
    }

    /**
     * 更新用户信息
     */
    @Override
    public void onChangeInfoResult(ChangeInfoBeans changeInfoBeans) {
        // A code of 1000 takes the success branch. The values are read from the fields again, so
        // the stored name is the plain text, not the URL-encoded form that was sent.
        if (changeInfoBeans.getCode() == Config.SUCCESS) {
            UserUtils.setIDNum(UtilEdt.getEdtTextNotNull(edtIDNum));
            UserUtils.setName(UtilEdt.getEdtTextNotNull(edtName));
            // Kept in a field so onDestroy can dismiss it and the back key can be ignored while it
            // is showing.
            alertView = AlertViewUtil.getSingleAlertViewFinish(this, "用户信息修改成功！", false);
            alertView.show();
        } else {
            ToastUtils.getInstance().showToast(changeInfoBeans.getMsg());
        }
    }

    /**
     * 上传用户头像
     */
    @Override
    public void onUploadHeaderResult(UploadHeaderBeans uploadHeaderBeans) {
        // On success, the returned avatar URL is both shown at once and saved, so initViews loads
        // it next time.
        if (uploadHeaderBeans.getCode() == Config.SUCCESS) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.personal_header).fallback(R.mipmap.personal_header).error(R.mipmap.personal_header).g().i();
            Glide.with(context).load(uploadHeaderBeans.getData().getAvatar1()).apply(options).into(imgvHeader);
            UserUtils.setAvatar(uploadHeaderBeans.getData().getAvatar1());
        } else {
            ToastUtils.getInstance().showToast(uploadHeaderBeans.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2: // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    // Reached only with RESULT_OK from the gallery picker launched by openGallery.
                    Uri uri = data.getData();
                    Logger.d("" + uri);
                    presenter.handleSelectedImage(uri, this);
                }
                break;
            case 100:    // 相机返回的数据处理
                if (resultCode == RESULT_OK) {
                    // The camera wrote its image into tempPhotoFile, so its URI is built from the
                    // file, not taken from data.
                    Uri uri = Uri.fromFile(tempPhotoFile);
                    presenter.handleSelectedImage(uri, this);
                }
                break;
            // Unlike the other two cases, this one passes data and resultCode to the presenter
            // whatever the result.
            case 102:
                presenter.handleImageResult(this, data, resultCode);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempPhotoFile != null) {
            outState.putString("tempPhotoFile", tempPhotoFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("tempPhotoFile");
        if (path != null) {
            tempPhotoFile = new File(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing open dialogs here keeps their windows from outliving the activity.
        if (alertView != null && alertView.isShowing()) {
            alertView.dismiss();
        }
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press of a hold is handled. While the alert shows, back is swallowed
        // and the screen stays. While the photo dialog shows, back closes only the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (alertView != null && alertView.isShowing()) {
                return false;
            } else if (photoDialog != null && photoDialog.isShowing()) {
                photoDialog.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
