/*
 * Runs the forgot-password check by SMS code. The request button has the presenter validate the
 * phone number and send a code, and a success result starts a 60-second countdown on that button.
 * The submit button validates the phone number and code, sends them as phone_num and sms_code, and
 * on success opens ResetPwdActivity with the phone number. A failure from either request is shown
 * as a toast of the server message.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.logging.core.Logger;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.ForgetPwdView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.ForgetPwdPresenter;
import com.dranemex.ZLCertAuthMC.utils.SmsCodeTimer;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MesageCodeBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SmsCheakBeans;
import com.zl.zlcalib.util.UtilEdt;
import com.zl.zlcalib.util.data.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView {

    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.edt_pnone_num)
    EditText edtPnoneNum;
    @BindView(R.id.edt_message_code)
    EditText edtMessageCode;
    @BindView(R.id.bt_request_code)
    TextView btRequestCode;
    @BindView(R.id.tv_button)
    TextView tvButton;

    /**
     * Created in initViews with a 60000 ms span and a 1000 ms tick, drawing onto btRequestCode;
     * onDestroy cancels it, so it depends on initViews having run.
     */
    private SmsCodeTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button after the screen is gone.
        countDownTimer.cancel();
    }

    protected ForgetPwdPresenter newPresenter() {
        return new ForgetPwdPresenter();
    }

    @OnClick({R.id.rela_back, R.id.bt_request_code, R.id.tv_button})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rela_back:
                finish();
                break;
            case R.id.bt_request_code:
                requestSmsCode();
                break;
            case R.id.tv_button:

                submitVerify();
                break;

        }
    }

    /**
     * Nothing is sent unless presenter.checkInput accepts both values; this activity is passed
     * along as the view that receives the result.
     */
    private void submitVerify() {
        String phoneNum = UtilEdt.getEdtTextNotNull(edtPnoneNum);
        String smsCode = UtilEdt.getEdtTextNotNull(edtMessageCode);
        if (presenter.checkInput(phoneNum, smsCode)){
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("phone_num", phoneNum);
            paramsMap.put("sms_code", smsCode);
            presenter.submitCode(paramsMap, this);
        }

    }

    /**
     * The phone number is checked before any SMS is requested, and the countdown starts only when
     * onSendCodeResult reports success, not on the click itself.
     */
    private void requestSmsCode() {
        String phoneNum = UtilEdt.getEdtTextNotNull(edtPnoneNum);
        if (presenter.checkPhone(phoneNum)){
            presenter.sendSmsCode(phoneNum, this);
        }
    }

    /*****************************************************************************
     * 发送短信验证码请求返回结果
     ******************************************************************************/
    @Override
    public void onSendCodeResult(MesageCodeBeans responseBean) {
        if (responseBean.getCode() == Config.SUCCESS) {
            //一分钟倒计时
            countDownTimer.start();
            Logger.log(responseBean.getData());
        } else {
            ToastUtils.getInstance().showToast(responseBean.getMsg());
        }
    }

    @Override
    public void onCheckCodeResult(SmsCheakBeans smsCheckBean) {
        // Only Config.SUCCESS moves on to the reset screen; any other code shows the message and
        // keeps the user here.
        if (smsCheckBean.getCode()==Config.SUCCESS){
            //跳转到重新设置密码页面
            Intent intent = new Intent(context, ResetPwdActivity.class);
            // The number is read from the field again, so an edit made while the check was pending
            // is the value passed on.
            intent.putExtra("phone_num", UtilEdt.getEdtTextNotNull(edtPnoneNum));
            startActivity(intent);

        }else {
            ToastUtils.getInstance().showToast(smsCheckBean.getMsg());
        }
    }

    @Override
    protected void initViews() {
        title.setText("忘记密码");

        countDownTimer = new SmsCodeTimer(btRequestCode, 60000L, 1000L);
    }
}
