/*
 * Screen for changing the signed-in user's password. The user types a new password twice, and the
 * button sends it to the presenter along with the stored user id, the stored current password and
 * the API token. The presenter answers through onModifyPwdResult. On success that method saves the
 * confirmed text as the local password and shows a dialog; otherwise it toasts the server message.
 * While the dialog is visible, the first back press is swallowed, and a visible dialog is
 * dismissed when the activity is destroyed.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.ModifyPasswardView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.ModifyPasswardPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ModifyPwdBeans;
import com.zl.zlcalib.util.AlertViewUtil;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.UtilEdt;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;
import com.zl.zlcalib.view.alertview.AlertView;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

public class ModifyPasswardActivity extends BaseActivity<ModifyPasswardPresenter> implements ModifyPasswardView {
    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.tv_original_pwd)
    TextView tvOriginalPwd;
    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edtConfirmPwd;
    @BindView(R.id.tv_button)
    TextView tvButton;
    /**
     * Stays null until a change succeeds, which is why onDestroy and onKeyDown null-check it
     * before touching it.
     */
    private AlertView successDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_passward;
    }

    @Override
    protected ModifyPasswardPresenter createPresenter() {
        return new ModifyPasswardPresenter();
    }

    @Override
    protected void initViews() {
        title.setText("修改密码");
        // The current password is never displayed; the field always shows the same fixed mask,
        // whatever the stored password's length.
        tvOriginalPwd.setText("********");
    }

    @OnClick({R.id.rela_back,R.id.tv_button})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.rela_back:finish();break;
            case R.id.tv_button:
                String newPwd = UtilEdt.getEdtTextNotNull(edtNewPwd);
                String confirm = UtilEdt.getEdtTextNotNull(edtConfirmPwd);
                // Short-circuit order matters: the presenter's check of the two entries runs
                // first, and the network check runs only if it passes. If either fails, no request
                // is built or sent from here.
                if(presenter.checkPassword(newPwd,confirm) && AppNetworkMgr.isNetworkConnected(this)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", UserUtils.getUserId());
                    // The old password is taken from local storage, not typed by the user, so it
                    // must match what the server holds. onModifyPwdResult keeps it current after
                    // each successful change.
                    params.put("old_password",UserUtils.getPwd());
                    params.put("password", newPwd);
                    params.put("confirm_password", confirm);
                    params.put("api_token", UserUtils.getApiToken());
                    presenter.modifyPassword(params,this);
                }
                break;
        }
    }

    @Override
    public void onModifyPwdResult(ModifyPwdBeans bean) {
        if (bean.getCode() == Config.SUCCESS){
            // Re-reads the confirm field at response time rather than reusing the value that was
            // sent. This is the value the next change request will send as old_password.
            UserUtils.setPwd(UtilEdt.getEdtTextNotNull(edtConfirmPwd));
            successDialog =  AlertViewUtil.getSingleAlertViewFinish(this,"用户密码修改成功！",false);
            successDialog.show();
        }else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the success dialog if it is still showing, so it is not left attached to a
        // window that is going away.
        if (successDialog!=null&&successDialog.isShowing())successDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a first back press (repeat count 0) while the success dialog is showing, this
        // returns false without calling super, so the normal back handling does not run. All other
        // keys, and repeated back events, go to super.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
            if(successDialog!=null&&successDialog.isShowing())return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
