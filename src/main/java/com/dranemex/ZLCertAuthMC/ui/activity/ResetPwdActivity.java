/*
 * Lets the user set a new password for the phone number passed in the launching Intent's
 * "phone_num" extra. The button checks the two entries with the presenter and, when online, sends
 * the phone number, the password and its confirmation through resetPassword. onResetPwdResult
 * opens LoginActivity on success or shows the server's message.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.contract.ResetPwdView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.ResetPwdPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ResetPwdBeans;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.UtilEdt;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

/**
 * 描述： 忘记密码界面
 */
public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter> implements ResetPwdView {
    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.edt_login_new_pwd)
    EditText edtLoginNewPwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edtConfirmPwd;
    @BindView(R.id.tv_button)
    TextView tvButton;
    /**
     * Read once in initViews; it stays null if the launching Intent has no "phone_num" extra, and
     * a null value is then put into the request map.
     */
    private String phoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    protected ResetPwdPresenter initPresenter() {
        return new ResetPwdPresenter();
    }

    @Override
    protected ResetPwdPresenter createPresenter() {
        return initPresenter();
    }

    @OnClick({R.id.rela_back, R.id.tv_button})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            case R.id.tv_button: // 修改密码的点击事件
                // The button click runs the whole check-and-send sequence in submitNewPassword.
                submitNewPassword();
                break;
        }
    }

    @Override
    protected void initViews() {
        title.setText("忘记密码");
        // The phone number comes only from the Intent; nothing on this screen lets the user enter
        // it.
        phoneNum = getIntent().getStringExtra("phone_num"); // 获取上一个界面传过来的手机号
    }

    /**
     * 描述：修改密码数据检查
     */
    private void submitNewPassword() {
        String edtPwdContent = UtilEdt.getEdtTextNotNull(edtLoginNewPwd);
        String edtConfirmPwdContent = UtilEdt.getEdtTextNotNull(edtConfirmPwd);
        // When checkPassword rejects the pair, no request is sent.
        boolean valid = presenter.checkPassword(edtPwdContent, edtConfirmPwdContent);
        if (valid) {
            Logger.d(UserUtils.getUserId());
            // Offline, the click ends here without a request.
            if (AppNetworkMgr.isNetworkConnected(context)) {
                Map<String, String> params = new HashMap<>(); // 忘记密码（ => 重置密码）
                params.put("phone_num", phoneNum);
                // Both entries are sent exactly as typed, so the server also receives the
                // confirmation to compare.
                params.put("password", edtPwdContent);
                params.put("confirm_password", edtConfirmPwdContent);
                presenter.resetPassword(params, this);
            }
        }
    }

    @Override
    public void onResetPwdResult(ResetPwdBeans resetPwdBeans) { // 重置（忘记）密码的处理
        // A code of 1000 takes the success branch.
        if (resetPwdBeans.getCode() == Config.SUCCESS) {
            // LoginActivity is started without finishing this screen, so this screen stays on the
            // back stack under it.
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            // Any other code keeps the user here with the server's message.
            ToastUtils.getInstance().showToast(resetPwdBeans.getMsg());
        }
    }
}
