/*
 * Sets an account password using the phone number and SMS code handed over in the Intent, together
 * with two password entries and an agreement checkbox. submitPassword validates the entries
 * through the presenter, checks connectivity, builds a request map with device and push details,
 * and calls presenter.setPassword with this activity as the view. onLoginResult handles a
 * successful reply by storing the returned user fields and the password in UserUtils, opening the
 * home screen, finishing, and posting an ActionEvent.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.SettingPasswardView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.SettingPasswardPresenter;
import com.dranemex.ZLCertAuthMC.utils.AppUtils;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.event.ActionEvent;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginBeans;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.UtilEdt;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingPasswardActivity extends BaseActivity<SettingPasswardPresenter> implements SettingPasswardView {
  @BindView(R.id.rela_back)
  RelativeLayout back;
  @BindView(R.id.tv_title_center)
  TextView title;
  @BindView(R.id.edt_login_pwd)
  EditText edtLoginPwd;
  @BindView(R.id.edt_confirm_pwd)
  EditText edtConfirmPwd;
  @BindView(R.id.cb_userAgreement)
  CheckBox cb;
  @BindView(R.id.tv_button)
  TextView tvButton;
  /**
   * Both are read from the launch Intent in initViews and sent unchanged; either one is null if
   * its extra was absent.
   */
  private String phoneNum;
  private String smsCode;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_setting_passward;
  }

  @Override
  protected SettingPasswardPresenter createPresenter() {
    return newPresenter();
  }


  @Override
  protected void initViews() {
    title.setText("设置密码");
    phoneNum = getIntent().getStringExtra("userName");
    smsCode = getIntent().getStringExtra("sms");
  }

  protected SettingPasswardPresenter newPresenter() {
    return new SettingPasswardPresenter();
  }

  @OnClick({R.id.rela_back, R.id.tv_button, R.id.tv_userAgreement})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.rela_back:
        finish();
        break;
      case R.id.tv_button:
        submitPassword();
        break;
      case R.id.tv_userAgreement:
        // Starts the agreement screen on top of this one, leaving the entered passwords in place.
        startActivity(new Intent(context, UserAgreementActivity.class));
        break;
      default:
        break;
    }
  }

  private void submitPassword() {
    String loginPwd = UtilEdt.getEdtTextNotNull(edtLoginPwd);
    String confirmPwd = UtilEdt.getEdtTextNotNull(edtConfirmPwd);
    // Validation runs before the connectivity check. If either one fails, no request map is built
    // and nothing is sent from here.
    boolean inputValid = presenter.checkInput(loginPwd, confirmPwd, cb);
    if (inputValid && AppNetworkMgr.isNetworkConnected(context)) {
      Map<String, String> map = new HashMap<>();
      map.put("phone_num", phoneNum);
      map.put("sms_code", smsCode);
      map.put("password", loginPwd);
      // The device type is the fixed string "0", and registration_id is this install's JPush
      // registration ID.
      map.put("device_type", "0");
      map.put("device_model", AppUtils.getDeviceModel());
      map.put("registration_id", JPushInterface.getRegistrationID(context));
      map.put("factory_type", Config.factory_type);
      presenter.setPassword(map, this);
    }
  }

  @Override
  public void onLoginResult(LoginBeans loginBeans) {
    Logger.d(loginBeans.getMsg());
    if (loginBeans.getCode() == Config.SUCCESS) {
      // The numeric ID is stored as text, for example 42 becomes "42".
      UserUtils.setUserId(loginBeans.getData().getUser().getId() + "");
      UserUtils.setApiToken(loginBeans.getData().getUser().getApi_token());
      UserUtils.setName(loginBeans.getData().getUser().getName());
      UserUtils.setPhoneNum(loginBeans.getData().getUser().getPhone_num());
      UserUtils.setAvatar(loginBeans.getData().getUser().getAvatar());
      UserUtils.setIDNum(loginBeans.getData().getUser().getId_num());
      // The password is read again from the confirm field when the reply arrives rather than taken
      // from the submitted map, so it is whatever that field holds at that moment.
      UserUtils.setPwd(UtilEdt.getEdtTextNotNull(edtConfirmPwd));
      // The whole LoginBeans goes to the home screen as an extra, and the home screen is started
      // before this one finishes.
      Intent intent = new Intent(context, HomeActivity.class);
      intent.putExtra("LoginBeans", loginBeans);
      startActivity(intent);
      finish();
      // Posted with code 1 only after UserUtils has been updated, so subscribers that read it see
      // the new user.
      EventBus.getDefault().post(new ActionEvent(1));
    } else {
      ToastUtils.getInstance().showToast(loginBeans.getMsg());
    }
  }

}
