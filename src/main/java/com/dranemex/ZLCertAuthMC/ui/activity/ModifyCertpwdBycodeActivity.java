/*
 * Changes a certificate's PIN using the password stored in the certificate bean as the old value,
 * so the user only types the new one twice. initViews reads the bean from the "bean" intent extra
 * and starts observing the DESTORY_ACTIVITY_PWD LiveDataBus channel. The done button validates the
 * input and calls CaModel.reSetPin locally. When that succeeds, it hands the new password to the
 * presenter, whose answer arrives in onModifyPwdResult. Success and the back button both post the
 * channel event, so every open screen observing it closes together.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.ModifyCertpwdByCodeView;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.livedatabus.LiveDataBus;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ModifyPwdBeans;
import com.dranemex.ZLCertAuthMC.mvp.presenter.ModifyCertpwdByCodePresenter;
import com.zl.zlcalib.CaModel;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.Config;

/**
 * 以证书保存的密码为旧密码修改证书密码
 */
public class ModifyCertpwdBycodeActivity extends BaseActivity<ModifyCertpwdByCodePresenter> implements ModifyCertpwdByCodeView {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_cert_name)
    TextView tvCertName;
    @BindView(R.id.tv_cert_newpwd)
    EditText tvCertNewpwd;
    @BindView(R.id.tv_cert_repwd)
    EditText tvCertRepwd;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    //证书信息
    private InstalledCertBean.DataBean certBean;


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
            // Posted before finish so the other screens observing the channel close as well.
            LiveDataBus.getInstance().with("DESTORY_ACTIVITY_PWD").postValue(true);
            finish();
        } else {
            ToastUtils.getInstance().showToast(result.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_certpwd_bycode;
    }

    @Override
    protected ModifyCertpwdByCodePresenter createPresenter() {
        return newPresenter();
    }


    @OnClick({R.id.rela_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.rela_back:
                //通知相关界面一并关闭
                LiveDataBus.getInstance().with("DESTORY_ACTIVITY_PWD").postValue(true);
                finish();
                break;
            case R.id.tv_title_right:
                // validate receives the trimmed new and repeated passwords; nothing below runs
                // unless it returns true.
                if (presenter.validate(tvCertNewpwd.getText().toString().trim(),tvCertRepwd.getText().toString().trim())) {
                    //修改证书密码
                    String newPwd = tvCertNewpwd.getText().toString().trim();
                    String oldPwd = certBean.getPassword();
                    // The local PIN reset runs first. The server is told only after it succeeds,
                    // and the server's result then decides whether the screen closes.
                    boolean isModify = CaModel.getInstance().reSetPin(certBean, oldPwd,newPwd);
                    if (isModify) {
                        ToastUtils.getInstance().showToast("修改成功");
                        presenter.modifyPwd(context, certBean, tvCertNewpwd.getText().toString().trim());
                    }else{
                        ToastUtils.getInstance().showToast("修改失败: ");
                    }
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        tvTitleCenter.setText("修改证书密码");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("完成");
        //收到 DESTORY_ACTIVITY_PWD 事件时关闭此界面
        LiveDataBus.getInstance().with("DESTORY_ACTIVITY_PWD",Boolean.class).observe(this,event -> finishOnSignal(event));
        // Must hold an InstalledCertBean.DataBean, because both the name label and the done button
        // dereference it.
        certBean = (InstalledCertBean.DataBean) getIntent().getSerializableExtra("bean");
        tvCertName.setText(certBean.getCert_name()+"");
    }

    protected ModifyCertpwdByCodePresenter newPresenter(){
        return new ModifyCertpwdByCodePresenter();
    }
}
