/*
 * Changes a certificate's PIN from an old password that the user types, with a link to a
 * code-based reset for forgotten passwords. initViews reads the certificate bean and downLoadId
 * from the intent and shows a short form of the certificate name. It also observes
 * DESTORY_ACTIVITY_PWD, so the code-based screen can close this one. The done button validates all
 * three fields, resets the PIN locally through CaModel and then sends the new password through the
 * presenter. onModifyPwdResult closes the screen on code 1000.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.ModifyCertpwdByPwdView;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.livedatabus.LiveDataBus;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ModifyPwdBeans;
import com.dranemex.ZLCertAuthMC.mvp.presenter.ModifyCertpwdByPwdPresenter;
import com.zl.zlcalib.CaModel;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.Config;

/**
 * 通过旧密码修改证书密码
 */
public class ModifyCertpwdBypwdAcitivity extends BaseActivity<ModifyCertpwdByPwdPresenter> implements ModifyCertpwdByPwdView {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_cert_name)
    TextView tvCertName;
    @BindView(R.id.tv_cert_oldpwd)
    EditText tvCertOldpwd;
    @BindView(R.id.tv_cert_newpwd)
    EditText tvCertNewpwd;
    @BindView(R.id.tv_cert_repwd)
    EditText tvCertRepwd;
    @BindView(R.id.tv_forget_passward)
    TextView tvForgetPassward;
    //证书信息
    private InstalledCertBean.DataBean certBean;
    private String downLoadId = "";


    //收到 DESTORY_ACTIVITY_PWD 事件时关闭此界面
    private void finishOnSignal(Boolean event){
        if (event){
            finish();
        }
    }

    @Override
    public void onModifyPwdResult(ModifyPwdBeans result) {
        if (result.getCode() == Config.SUCCESS) {
            ToastUtils.getInstance().showToast("修改成功");
            // Unlike the code-based screen, success here posts no DESTORY_ACTIVITY_PWD event, so
            // only this screen closes.
            finish();
        } else {
            ToastUtils.getInstance().showToast(result.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_certpwd_bypwd;
    }

    @Override
    protected ModifyCertpwdByPwdPresenter createPresenter() {
        return newPresenter();
    }


    @OnClick({R.id.rela_back, R.id.tv_forget_passward, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            case R.id.tv_forget_passward:
                // The code-based reset starts only when CaModel reports support. The brace-less
                // else covers just the toast below.
                if (CaModel.getInstance().canResetByCode()){
                    //忘记密码，通过验证码修改证书密码
                    presenter.sendResetCode(context, certBean);
                }else
                ToastUtils.getInstance().showToast("暂不支持此操作");
                break;
            case R.id.tv_title_right:
                // validate gets the trimmed old, new and repeated passwords in that order; a false
                // result stops here.
                if (presenter.validate( tvCertOldpwd.getText().toString().trim(),tvCertNewpwd.getText().toString().trim(),tvCertRepwd.getText().toString().trim())) {
                    //修改证书密码
                    String newPwd = tvCertNewpwd.getText().toString().trim();
                    String oldPwd = tvCertOldpwd.getText().toString().trim();
                    // The server update happens only after the local PIN reset returns true.
                    boolean isModify = CaModel.getInstance().reSetPin(certBean, oldPwd, newPwd);
                    if (isModify) {
                        ToastUtils.getInstance().showToast("修改成功");
                        presenter.modifyPwd(context, certBean, tvCertNewpwd.getText().toString().trim());
                    }else{
                        ToastUtils.getInstance().showToast("修改Pin码失败");
                    }
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        tvTitleCenter.setText("修改证书密码");
        tvTitleRight.setText("完成");
        certBean = (InstalledCertBean.DataBean) getIntent().getSerializableExtra("bean");
        downLoadId = getIntent().getStringExtra("downLoadId");
        tvTitleRight.setVisibility(View.VISIBLE);
        //收到 DESTORY_ACTIVITY_PWD 事件时关闭此界面
        LiveDataBus.getInstance().with("DESTORY_ACTIVITY_PWD",Boolean.class).observe(this,event -> finishOnSignal(event));
        if (certBean != null) {
            String cert = certBean.getCert_name();
            if (cert != null) {
               // Shows the text after the first '=' up to the first ','. Example: "CN=Demo,O=X"
               // gives start 3 and end 7, so "Demo" is shown. Without a comma, indexOf returns -1,
               // which is below start, so the text runs to the end. A comma that comes before the
               // '=' also takes the rest of the string.
               if (cert.contains("=")) {
                   int start = cert.indexOf("=") + 1;
                   int end = cert.indexOf(",");
                   //没有逗号时取到末尾
                   if (end < start) {
                       end = cert.length();
                   }
                   tvCertName.setText(cert.substring(start, end));
               }else {
                   tvCertName.setText(cert);
               }
            }
        }
    }

    protected ModifyCertpwdByPwdPresenter newPresenter(){
        return new ModifyCertpwdByPwdPresenter();
    }
}
