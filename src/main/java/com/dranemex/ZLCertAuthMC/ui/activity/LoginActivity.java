/*
 * Drives a phone-number login screen in two stages. The first login tap sends the number to the
 * presenter for a check, and onCheckResult records the checked number and a mode code that shows
 * the password field, the SMS-code field, or both. Later taps with the same number submit by that
 * mode. SMS-only verifies the code and then opens a password-setting screen; the password modes
 * call presenter.login, and onLoginResult stores the user profile through UserUtils and opens
 * HomeActivity. A one-minute SmsCodeTimer on the request-code button starts after a successful
 * code request and is reset whenever the mode changes or a new intent arrives.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.LoginView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.LoginPresenter;
import com.dranemex.ZLCertAuthMC.utils.AppUtils;
import com.dranemex.ZLCertAuthMC.utils.SmsCodeTimer;
import com.dranemex.ZLCertAuthMC.utils.PermissionUtils;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.event.ActionEvent;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginCheckingBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MesageCodeBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SmsCheakBeans;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.util.AlertViewUtil;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.UtilEdt;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;
import com.zl.zlcalib.view.alertview.AlertView;
import com.zl.zlcalib.view.alertview.OnItemClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;//手机号
    @BindView(R.id.rela_passward)
    RelativeLayout relaPassward;//密码view
    @BindView(R.id.edt_passward)
    EditText edtPassward;

    @BindView(R.id.rela_message_code)
    RelativeLayout relaMessageCode;//短信view
    @BindView(R.id.edt_message_code)
    EditText edtMessageCode;//短信
    @BindView(R.id.tv_forget_passward)
    TextView tvForgetPassward;//忘记密码
    @BindView(R.id.bt_request_code)
    TextView btRequestCode;//获取短信按钮
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkBox;
    @BindView(R.id.tv_button)
    TextView tvButton;

    /**
     * Created in initViews. onCheckResult, onNewIntent and onDestroy use it without a null check,
     * so they rely on initViews having already run.
     */
    private SmsCodeTimer countDownTimer;

    /**
     * Only read once lastPhoneNum equals the entered number, and onCheckResult sets that together
     * with this field, so the default is not what picks the first submission.
     */
    private int loginMode = 1009;//登录方式
    /**
     * The number that the last accepted check was for. An empty value, or any number the user has
     * since edited to, makes the next login tap run checkPhoneNum instead of logging in.
     */
    private String lastPhoneNum = "";
    private AlertView alertView;
    private boolean isPermissionTipShown = false;//是否显示通知权限弹框
    /**
     * Requested in one batch from initViews, under request code 1.
     */
    String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_LOGS,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @OnClick({R.id.bt_request_code, R.id.tv_button, R.id.tv_forget_passward, R.id.tv_protocl})
    public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_request_code://获取短信验证码
                requestSmsCode();
                break;
            case R.id.tv_forget_passward://忘记密码
                intent = new Intent(context, ForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_button://登陆
                // The login tap does nothing but show a toast until the agreement checkbox is
                // ticked.
                if (checkBox.isChecked()) {
                    submitLogin();
                } else {
                    ToastUtils.getInstance().showToast("请勾选同意用户协议和隐私政策");
                }
                break;
            case R.id.tv_protocl://用戶協議
                intent = new Intent(context, UserAgreementActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initViews() {
        // Runtime requests exist only from Android M on. The whole array is requested only when
        // external-storage write access is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(requiredPermissions, 1);
            }
        }
        // Paired with the unregister call in onDestroy; onMessageEvent receives events only
        // between the two.
        EventBus.getDefault().register(this);
        presenter.checkNotificationPermission(this);
        // 1000 * 60 ms in total with a 1000 ms tick, which gives 60 one-second ticks on the
        // request-code button.
        countDownTimer = new SmsCodeTimer(btRequestCode, 1000 * 60, 1000);

        // Pre-fills the last stored number and puts the cursor after its last digit.
        if (UserUtils.getPhoneNum() != null && !"".equals(UserUtils.getPhoneNum())) {
            edtPhoneNum.setText(UserUtils.getPhoneNum());
            edtPhoneNum.setSelection(edtPhoneNum.getText().length());
        }
    }

    private void requestSmsCode() {
        String phoneNum = UtilEdt.getEdtTextNotNull(edtPhoneNum);
        // Only sends the request here. The countdown starts in onSmsCodeResult, and only when the
        // server reports success.
        if (presenter.isPhoneNumValid(phoneNum)) {
            presenter.getSmsCode(phoneNum);
        }
    }

    /**
     * 提交登陆
     */
    private void submitLogin() {
        String phoneNum = UtilEdt.getEdtTextNotNull(edtPhoneNum);
        String password = UtilEdt.getEdtTextNotNull(edtPassward);
        String messageCode = UtilEdt.getEdtTextNotNull(edtMessageCode);
        // An invalid number or no network connection ends the submission here, and nothing is
        // sent.
        if (presenter.isPhoneNumValid(phoneNum)) {
            if (AppNetworkMgr.isNetworkConnected(context)) {
                // Stage one. For example, typing 13800000000 after a check for a different number
                // sends the new number, with the stored registration id, for checking instead of
                // logging in.
                if (!lastPhoneNum.equals(phoneNum)) {//手机号未检查
                    Map<String, String> map = new HashMap<>();
                    map.put("phone_num", phoneNum);
                    map.put("registration_id", UserUtils.getJpushRegistId());
                    presenter.checkPhoneNum(map, context);
                } else {//登陆
                    // Stage two, dispatched on the mode that onCheckResult stored. 1010 sends the
                    // password alone, and 1011 sends both the password and the SMS code.
                    if (loginMode == 1009) {//短信登录
                        smsLogin(phoneNum);
                    } else if (loginMode == 1010) {//密码登录
                        if (presenter.isPasswordInputValid(phoneNum, password)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("phone_num", phoneNum);
                            map.put("password", password);
                            map.put("device_type", "0");
                            map.put("device_model", AppUtils.getDeviceModel());
                            map.put("registration_id", UserUtils.getJpushRegistId());
                            // device_type is always "0"; the model and factory type come from
                            // AppUtils and Config.
                            map.put("factory_type", Config.factory_type);
                            presenter.login(map, context);
                        }
                    } else if (loginMode == 1011) {//密码加短信登录
                        if (presenter.isPasswordAndSmsInputValid(phoneNum, password, messageCode)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("phone_num", phoneNum);
                            map.put("sms_code", messageCode);
                            map.put("password", password);
                            map.put("device_type", "0");
                            map.put("device_model", AppUtils.getDeviceModel());
                            map.put("registration_id", UserUtils.getJpushRegistId());
                            map.put("factory_type", Config.factory_type);
                            presenter.login(map, context);
                        }
                    }
                }
            }
        }
    }

    /**
     * 短信登陆 {1009}
     */
    private void smsLogin(String phoneNum) {
        // The SMS-only mode checks the code through checkSmsCode instead of calling login. On
        // success onSmsCheckResult opens the password-setting screen.
        String messageCode = UtilEdt.getEdtTextNotNull(edtMessageCode);
        if (presenter.isSmsCodeInputValid(phoneNum, messageCode)) {
            Map<String, String> map = new HashMap<>();
            map.put("phone_num", phoneNum);
            map.put("sms_code", messageCode);
            presenter.checkSmsCode(map);
        }
    }

    @Override
    public void showPermissionDialog() {
        // Position 0 opens the notification settings; any other position takes no action in this
        // listener.
        alertView = AlertViewUtil.getDoubleAlertView(this, "请开启通知权限！", true, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    PermissionUtils.openNotificationSettings(LoginActivity.this);
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onLoginResult(LoginBeans bean) {
        Logger.d(bean.getMsg());
        if (bean.getCode() == Config.SUCCESS) {
            // Stores "0" when the stored number equals the returned one and "1" otherwise,
            // including when no number was stored. It has to run before setPhoneNum overwrites the
            // stored number.
            UserUtils.setLoginUserChanged(UserUtils.getPhoneNum() != null && UserUtils.getPhoneNum().equals(bean.getData().getUser().getPhone_num()) ? "0" : "1");
            UserUtils.setUserId(bean.getData().getUser().getId() + "");
            UserUtils.setApiToken(bean.getData().getUser().getApi_token());
            UserUtils.setName(bean.getData().getUser().getName());
            UserUtils.setPhoneNum(bean.getData().getUser().getPhone_num());
            UserUtils.setAvatar(bean.getData().getUser().getAvatar());
            UserUtils.setIDNum(bean.getData().getUser().getId_num());
            // Saves whatever is in the password field. It is filled only in the password modes,
            // because only those call login.
            UserUtils.setPwd(UtilEdt.getEdtTextNotNull(edtPassward));

            // Admin values other than 0 or 1 leave the stored admin flag as it was.
            if (bean.getData().getAdmin() == 0) {
                UserUtils.setIsAdmin(false);
            } else if (bean.getData().getAdmin() == 1) {
                UserUtils.setIsAdmin(true);
            }
            Intent intent = new Intent(context, HomeActivity.class);
            startActivity(intent);
            // Finishing removes the login screen, so pressing back from the home screen does not
            // come back here.
            finish();
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }

    @Override
    public void onCheckResult(LoginCheckingBeans bean) {
        // The number is recorded before the code is examined. The fallback branch clears it again,
        // so a rejected check makes the next tap re-check.
        lastPhoneNum = UtilEdt.getEdtTextNotNull(edtPhoneNum);
        loginMode = bean.getCode();
        // 1009 hides the password group and the forgot-password link; 1010 shows only the password
        // group; 1011 shows both groups. Each branch empties both inputs.
        if (bean.getCode() == 1009) {//短信登录
            loginMode = bean.getCode();
            relaPassward.setVisibility(View.GONE);
            relaMessageCode.setVisibility(View.VISIBLE);
            edtPassward.setText("");
            edtMessageCode.setText("");
            tvForgetPassward.setVisibility(View.GONE);
        } else if (bean.getCode() == 1010 || bean.getCode() == 1011) {
            if (bean.getCode() == 1010) {//密码登录
                relaPassward.setVisibility(View.VISIBLE);
                relaMessageCode.setVisibility(View.GONE);
            } else {
                relaPassward.setVisibility(View.VISIBLE);//密码加短信登录
                relaMessageCode.setVisibility(View.VISIBLE);
            }
            tvForgetPassward.setVisibility(View.VISIBLE);
            edtPassward.setText("");
            edtMessageCode.setText("");
        } else {
            // Any other code is treated as a failed check: the views stay as they are and the
            // server message is shown.
            lastPhoneNum = "";
            ToastUtils.getInstance().showToast(bean.getMsg());
            return;
        }
        // After a mode switch, stops any countdown that is running and then calls its finish
        // handler directly.
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }

    @Override
    public void onSmsCodeResult(MesageCodeBeans bean) {
        if (bean.getCode() == Config.SUCCESS) {
            // The countdown starts only on success, so a failed request leaves the button ready to
            // send again.
            countDownTimer.start();
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }

    @Override
    public void onSmsCheckResult(SmsCheakBeans bean) {
        if (bean.getCode() == Config.SUCCESS) {//成功
            Intent intent = new Intent(context, SettingPasswardActivity.class);
            // Passes the number as "userName" and the verified code as "sms" to the
            // password-setting screen.
            intent.putExtra("userName", UtilEdt.getEdtTextNotNull(edtPhoneNum));
            intent.putExtra("sms", UtilEdt.getEdtTextNotNull(edtMessageCode));
            startActivity(intent);
        } else {//失败
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            int hasWriteStoragePermission = grantResults[0];
        }
    }

    /**
     * 0 makes the first back press always fall outside the interval, so it only shows the toast.
     */
    private long lastBackPressTime = 0;
    public int exitIntervalMs = 2000;

    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        // Two presses within exitIntervalMs leave the screen. For example, presses at t and t+1500
        // ms exit, while a second press at t+2500 ms shows the toast again and restarts the
        // window.
        if ((nowTime - lastBackPressTime) < exitIntervalMs) {
            super.onBackPressed();
        } else {
            ToastUtils.getInstance().showToast("再点击一次退出当前程序");
            lastBackPressTime = nowTime;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes the notification-permission dialog if it is still open when the activity goes
        // away.
        if (alertView != null && alertView.isShowing()) {
            alertView.dismiss();
        }
        countDownTimer.cancel();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the dialog is open, the first back key press only closes it. It returns without
        // calling super, so this press does not count toward the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (alertView != null && alertView.isShowing()) {
                alertView.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        // Events of type 1 close this screen; other types are ignored.
        if (event.type == 1) {//关闭当前页面
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Returns the screen to its pre-check state. Both input groups are hidden, every field is
        // emptied and lastPhoneNum is cleared, so the next login tap starts again with a number
        // check.
        lastPhoneNum = "";
        relaPassward.setVisibility(View.GONE);
        relaMessageCode.setVisibility(View.GONE);
        edtPhoneNum.setText("");
        edtPassward.setText("");
        edtMessageCode.setText("");
        tvForgetPassward.setVisibility(View.GONE);
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }
}
