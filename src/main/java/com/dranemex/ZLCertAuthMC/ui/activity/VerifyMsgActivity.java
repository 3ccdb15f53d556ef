/*
 * Verifies an SMS code before a certificate password change. On start it reads the
 * InstalledCertBean.DataBean passed as "bean", sends a code to the phone number from UserUtils and
 * starts a countdown on tvTimer; tapping tvTimer asks for another code. When the presenter accepts
 * the typed code, the certificate is forwarded to ModifyCertpwdBycodeActivity. This screen stays
 * open underneath and closes when the DESTORY_ACTIVITY_PWD bus event delivers true.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.mvp.contract.VerifyMsgView;
import com.dranemex.ZLCertAuthMC.livedatabus.LiveDataBus;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MesageCodeBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SmsCheakBeans;
import com.dranemex.ZLCertAuthMC.mvp.presenter.VerifyMsgPresenter;
import com.dranemex.ZLCertAuthMC.utils.SmsCodeTimer;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.UtilEdt;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

public class VerifyMsgActivity extends BaseActivity<VerifyMsgPresenter> implements VerifyMsgView {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    SmsCodeTimer timer;
    private InstalledCertBean.DataBean certBean;

    /**
     * Receives the bus value; only true closes the screen.
     */
    private void finishOnEvent(Boolean shouldFinish) {
        if (shouldFinish) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_verify_msg;
    }

    @Override
    protected VerifyMsgPresenter createPresenter() {

        return initPresenter();
    }

    @OnClick({R.id.rela_back, R.id.button_next, R.id.tv_timer})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            //下一步
            case R.id.button_next:

                String code = UtilEdt.getEdtTextNotNull(editCode);

                // An empty code shows a toast and returns from the whole handler, so no check
                // request is sent.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.getInstance().showToast("验证码不能为空");
                    return;
                }

                Map<String, String> params = new HashMap<>();
                // The phone number comes from UserUtils, not from tvUserPhone, and is paired with
                // the typed code.
                params.put("phone_num", UserUtils.getPhoneNum());
                params.put("sms_code", code);
                presenter.checkSmsCode(params, this);

                break;

            // Resending uses the same phone number and restarts the countdown.
            case R.id.tv_timer:

                ((VerifyMsgPresenter)this.presenter).sendSmsCode(UserUtils.getPhoneNum(), this);
                timer.start();

                break;
        }

    }

    @Override
    public void onSendCodeResult(MesageCodeBeans bean) {
        // Any code other than 1000 shows the server's message; success shows nothing.
        if (bean.getCode() != Config.SUCCESS) {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }

    @Override
    public void onCheckCodeResult(SmsCheakBeans bean) {
        // On 1000 the bean read in initViews is forwarded unchanged under the same "bean" key, and
        // this activity is not finished here.
        if (bean.getCode() == Config.SUCCESS) {

            //去输入证书密码
            Intent intent = new Intent(context, ModifyCertpwdBycodeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", certBean);
            intent.putExtras(bundle);
            startActivity(intent);

        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled with the activity so it no longer drives tvTimer afterwards.
        timer.cancel();
    }

    @Override
    protected void initViews() {
        tvTitleCenter.setText("填写验证码");

        Intent intent = getIntent();
        certBean = (InstalledCertBean.DataBean) intent.getSerializableExtra("bean");


        //收到 DESTORY_ACTIVITY_PWD 事件时关闭本页面
        LiveDataBus.getInstance().with("DESTORY_ACTIVITY_PWD", Boolean.class).observe(this, this::finishOnEvent);


        // Built from 1000 * 60 = 60000 and 1000 and bound to tvTimer. It is started only after the
        // first send request has been issued.
        timer = new SmsCodeTimer(tvTimer, 1000 * 60, 1000);

        presenter.sendSmsCode(UserUtils.getPhoneNum(), this);

        timer.start();
    }

    protected VerifyMsgPresenter initPresenter() {
        return new VerifyMsgPresenter();
    }

}
