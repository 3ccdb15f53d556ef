/*
 * Settings menu that shows the app version, opens the profile, password and about screens, shows a
 * fixed toast for two entries, and handles logout. Logout uses a confirmation dialog. Its first
 * button, when the network is up, sends the stored user ID and API token to presenter.logout and
 * closes the dialog. onLogoutResult then clears the stored user data, opens the login screen,
 * finishes and posts an ActionEvent. onDestroy and onKeyDown share the dialog reference, so a back
 * press closes the dialog first, and a dialog still showing is dismissed when the activity is
 * destroyed.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.SettingsView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.SettingsPresenter;
import com.dranemex.ZLCertAuthMC.utils.AppUtils;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.event.ActionEvent;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LoginOutBeans;
import com.zl.zlcalib.util.AlertViewUtil;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;
import com.zl.zlcalib.view.alertview.AlertView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.zl.zlcalib.Config;

public class SettingsActivity extends BaseActivity<SettingsPresenter> implements SettingsView {
    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.rela_personal_information)
    RelativeLayout relaPersonalInformation;
    @BindView(R.id.rela_modify_passward)
    RelativeLayout relaModifyPassward;
    @BindView(R.id.rela_real_name_authentication)
    RelativeLayout relaRealNameAuthentication;
    @BindView(R.id.rela_about_us)
    RelativeLayout relaAboutUs;
    @BindView(R.id.rela_check_for_updates)
    RelativeLayout relaCheckForUpdates;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.tv_LoginOut_activity_settings)
    TextView tvLoginOutActivitySettings;

    /**
     * Replaced by a new dialog on each showLogoutDialog call and null until the first call.
     */
    private AlertView logoutDialog;

    private boolean hasPendingLogout = false;


    /**
     * Only position 0 is acted on. When the device is offline, nothing is sent and the dialog
     * stays open.
     */
    private void onLogoutConfirmed(Object alertView, int position) {
        if (position == 0) {
            if (AppNetworkMgr.isNetworkConnected(context)) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId());
                map.put("api_token", UserUtils.getApiToken());
                presenter.logout(map, SettingsActivity.this);
                // Dismissed right after the request is issued, without waiting for onLogoutResult.
                logoutDialog.dismiss();
            }
        }
    }

    // Show logout confirmation dialog
    private void showLogoutDialog() {
        // Each call overwrites logoutDialog, so onDestroy and onKeyDown only see the most recent
        // dialog.
        logoutDialog = AlertViewUtil.getDoubleAlertView(SettingsActivity.this, "是否确定退出？", true,
            (alertView, position) -> onLogoutConfirmed(alertView, position));
        logoutDialog.show();
    }

    @Override
    public void onLogoutResult(LoginOutBeans loginOutBeans) {
        // The local user data is cleared only on success. With any other code the server message
        // is shown and the stored user data is kept.
        if (loginOutBeans.getCode() == Config.SUCCESS) {
            UserUtils.removeUserInfo();
            startActivity(new Intent(context, LoginActivity.class));
            finish();
            // Posted with code 5 after the login screen is started and finish is requested, by
            // which point UserUtils no longer holds the user.
            EventBus.getDefault().post(new ActionEvent(5));
        } else {
            ToastUtils.getInstance().showToast(loginOutBeans.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected SettingsPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.rela_back, R.id.rela_personal_information, R.id.rela_modify_passward, R.id.rela_real_name_authentication,
            R.id.rela_about_us, R.id.rela_check_for_updates, R.id.tv_LoginOut_activity_settings})
    public void onViewClick(View view) {
        // Assigned only in branches that break, and every other branch returns, so startActivity
        // always receives an Intent.
        Intent intent;
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                return;
            case R.id.rela_personal_information:
                intent = new Intent(context, PersonalInformationActivity.class);
                break;
            case R.id.rela_modify_passward:
                intent = new Intent(context, ModifyPasswardActivity.class);
                break;
            case R.id.rela_real_name_authentication:
                // Real-name authentication and the update check only show a fixed toast and start
                // nothing.
                ToastUtils.getInstance().showToast("暂未开通");
                return;
            case R.id.rela_about_us:
                intent = new Intent(context, AboutUsActivity.class);
                break;
            case R.id.rela_check_for_updates:
                ToastUtils.getInstance().showToast("暂未开通");
                return;
            case R.id.tv_LoginOut_activity_settings:
                showLogoutDialog();
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        title.setText("设置");
        // Prefixes the version name with "V", so a name of 2.1 shows as V2.1.
        tv_version_name.setText("V" + AppUtils.getVersionName(this));
    }

    protected SettingsPresenter newPresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that closes before any dialog was created.
        if (logoutDialog!=null&&logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is examined; repeated events and other keys go
        // straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (logoutDialog!=null&&logoutDialog.isShowing()) {
                logoutDialog.dismiss();
                // Returning false without calling super keeps the activity open, so this back
                // press only closes the dialog.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
