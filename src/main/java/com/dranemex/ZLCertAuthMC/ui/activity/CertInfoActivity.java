/*
 * Shows one certificate order passed in through the intent extra "bean" and lets the user edit the
 * installer name, ID card number and phone. The title-bar right button switches between edit and
 * save by checking its own text. "修改" (edit) unlocks the three fields and relabels the button "保存"
 * (save). Tapping save validates the inputs, fills the shared params map and, when the network is
 * up, asks CertInfoPresenter to update the record. onUpdateResult then relocks the fields and
 * restores "修改" on success, or shows the server message.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.mvp.presenter.CertInfoPresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.CertInfoView;
import com.dranemex.ZLCertAuthMC.utils.SessionUtils;
import com.dranemex.ZLCertAuthMC.utils.TimeUtils;
import com.dranemex.ZLCertAuthMC.utils.ValidateUtils;
import com.zl.zlcalib.beans.EasyResultBean;
import com.zl.zlcalib.beans.OrderListBean;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.data.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

public class CertInfoActivity extends BaseActivity<CertInfoPresenter> implements CertInfoView {
    @BindView(R.id.edit_cert_name)
    EditText editCertName;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.edit_cert_code)
    EditText editCertCode;
    @BindView(R.id.edit_cert_date)
    TextView editCertDate;
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    @BindView(R.id.edit_user_cardnum)
    EditText editUserCardnum;

    /**
     * Request body reused across saves; each save overwrites the same four keys, so no value from
     * an earlier save is left behind.
     */
    private Map<String, String> params;
    /**
     * Order read from the intent in initViews; its id is sent as order_cert_id on save.
     */
    private OrderListBean.DataBean order;

    public CertInfoActivity() {
        params = new HashMap<>();
    }

    @Override
    public void onUpdateResult(EasyResultBean resultBean) {
        // A 1033 code is handed to SessionUtils.handleSessionExpired, and the method returns
        // before any toast or field change.
        if (resultBean.getCode() == 1033) {
            SessionUtils.handleSessionExpired(CertInfoActivity.this);
            return;
        }
        // Success returns the screen to read-only: the label goes back to "修改", so the next tap on
        // the button re-enters edit mode instead of saving again.
        if (resultBean.getCode() == Config.SUCCESS) {
            ToastUtils.getInstance().showToast("修改成功");
            tvTitleRight.setText("修改");
            //修改EditTextenabled为false
            editUserCardnum.setEnabled(false);
            editUserName.setEnabled(false);
            editUserPhone.setEnabled(false);
        } else {
            // On failure the fields stay editable and the label stays "保存", so the user can
            // correct the input and retry.
            ToastUtils.getInstance().showToast(resultBean.getMsg());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert_info;
    }

    @Override
    protected CertInfoPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.rela_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            case R.id.tv_title_right:
                // The button's text is the only mode state; any label other than exactly "修改",
                // including "保存", is treated as a save.
                if (tvTitleRight.getText().toString().equals("修改")) {
                    tvTitleRight.setText("保存");
                    //修改EditTextenabled为true
                    editUserCardnum.setEnabled(true);
                    editUserName.setEnabled(true);
                    editUserPhone.setEnabled(true);
                } else {
                    String userName = editUserName.getText().toString().trim();
                    String userPhone = editUserPhone.getText().toString().trim();
                    String userCarayNum = editUserCardnum.getText().toString().trim();
                    // Checks run phone, then ID card, then name, and the first failure shows its
                    // toast and returns, so nothing is sent unless all three pass.
                    if (!ValidateUtils.isPhoneNumber(userPhone)) {
                        ToastUtils.getInstance().showToast("手机号不能为空或格式错误");
                        return;
                    }
                    if (!ValidateUtils.isIdCard(userCarayNum)) {
                        ToastUtils.getInstance().showToast("身份证号不能为空或格式错误");
                        return;
                    }
                    if (!ValidateUtils.isValidName(userName, true)) {
                        ToastUtils.getInstance().showToast("用户名不能为空");
                        return;
                    }
                    params.put("install_name", userName);
                    params.put("install_card", userCarayNum);
                    params.put("install_phone", userPhone);
                    // The id is concatenated with an empty string to turn it into a map value.
                    params.put("order_cert_id", order.getId() + "");
                    // With no network the save is skipped without a message, and the fields stay
                    // in edit mode.
                    if (AppNetworkMgr.isNetworkConnected(context))
                        presenter.updateCertInfo(params, context);
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        tvTitleCenter.setText("证书信息");
        tvTitleRight.setText("修改");
        tvTitleRight.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // When the extra is missing, order stays null and none of the fields below are filled.
        order = (OrderListBean.DataBean) intent.getSerializableExtra("bean");
        if (order != null) {
            // Each nullable field is replaced by an empty string before display.
            editUserPhone.setText(order.getInstall_phone() != null ? order.getInstall_phone() : "");
            editUserName.setText(order.getInstall_name() != null ? order.getInstall_name() : "");
            editUserCardnum.setText(order.getInstall_card() != null ? order.getInstall_card() : "");
            editCertName.setText(order.getUser_name() != null ? order.getUser_name() : "");
            editCertDate.setText(TimeUtils.formatDate(order.getShenqing_time()));
            editCertCode.setText(order.getUser_code() != null ? order.getUser_code() : "");
        }
    }

    /**
     * Factory called by createPresenter; a subclass can override it to supply a different
     * presenter.
     */
    protected CertInfoPresenter newPresenter() {
        return new CertInfoPresenter();
    }
}
