/*
 * Shows one installed certificate's details from the "bean" extra and lets the user change its
 * granted uses and enable or disable it. The four checkboxes edit grantRange, a comma-separated
 * list of the digits 1 to 4, which updateGrantRange mirrors into the shared params map. The switch
 * button adds use_status to the same map and sends it to CertSwitchPresenter.switchCert, whose
 * answer arrives in showSwitchResult. The right title text opens CertLogDetailListActivity for
 * this certificate's id.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.CertSwitchView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.CertSwitchPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.utils.DateUtils;
import com.dranemex.ZLCertAuthMC.utils.SessionUtils;
import com.zl.zlcalib.beans.EasyResultBean;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

public class CertSwitchActivity extends BaseActivity<CertSwitchPresenter> implements CompoundButton.OnCheckedChangeListener, CertSwitchView {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_cert_name)
    TextView tvCertName;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R.id.tv_cert_code)
    TextView tvCertCode;
    @BindView(R.id.tv_cert_company_code)
    TextView tvCompanyCode;
    @BindView(R.id.tv_cert_start_date)
    TextView tvCertStartDate;
    @BindView(R.id.tv_cert_end_date)
    TextView tvCertEndDate;
    @BindView(R.id.tv_cert_org_name)
    TextView tvCertOrgName;
    @BindView(R.id.tv_cert_download_time)
    TextView tvCertDownloadTime;
    @BindView(R.id.tv_user_name)
    EditText tvUserName;
    @BindView(R.id.tv_user_phone)
    EditText tvUserPhone;
    @BindView(R.id.tv_user_cardnum)
    TextView tvUserCardnum;
    @BindView(R.id.checkbox_login)
    CheckBox checkboxLogin;
    @BindView(R.id.checkbox_sign)
    CheckBox checkboxSign;
    @BindView(R.id.checkbox_encrypt)
    CheckBox checkboxEncrypt;
    @BindView(R.id.checkbox_decrypt)
    CheckBox checkboxDecrypt;
    @BindView(R.id.button_switch_cert)
    Button btnSub;

    /**
     * Read once in initViews from the intent. It is null when the extra is missing; then the
     * details stay blank and params has no cert_id.
     */
    private InstalledCertBean.DataBean certData;
    private int status = 0;
    /**
     * Request body for switchCert. cert_id and grant_range are set in initViews, grant_range is
     * rewritten on each checkbox change, and use_status is added at click time.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Current grant range as a comma-separated string such as "1,3". It starts as the
     * certificate's stored value and is the only copy the checkboxes edit.
     */
    private String grantRange = "";

    private String logTag = this.getClass().getName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert_switch;
    }

    protected CertSwitchPresenter initPresenter() {
        return new CertSwitchPresenter();
    }

    @Override
    protected CertSwitchPresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected void initViews() {
        tvTitleCenter.setText("数字证书");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("日志");
        certData = (InstalledCertBean.DataBean) getIntent().getSerializableExtra("bean");
        if (certData != null) {
            tvCertName.setText(certData.getCert_name() != null ? certData.getCert_name() : "");
            tvCertCode.setText(certData.getSerial_num() != null ? certData.getSerial_num() : "");
            tvCompanyCode.setText(certData.getCert_code() != null ? certData.getCert_code() : "");
            tvCertStartDate.setText(DateUtils.formatDate(certData.getBegin_time()));
            tvCertEndDate.setText(DateUtils.formatDate(certData.getEnd_time()));
            tvCertDownloadTime.setText(DateUtils.formatDate(certData.getDown_time()));
            if (certData.getType() == 0) {
                tvCertType.setText("个人证书");
            } else if (certData.getType() == 1) {
                tvCertType.setText("机构证书");
            } else if (certData.getType() == 2) {
                tvCertType.setText("法人证书");
            }
            tvCertOrgName.setText(certData.getAward_agency() != null ? certData.getAward_agency() : "");
            tvUserName.setText(certData.getInstall_name() != null ? certData.getInstall_name() : "");
            tvUserPhone.setText(certData.getInstall_phone() != null ? certData.getInstall_phone() : "");
            tvUserCardnum.setText(certData.getInstall_card() != null ? certData.getInstall_card() : "");
            params.put("cert_id", certData.getId() + "");
            params.put("grant_range", certData.getGrant_range());
            grantRange = certData.getGrant_range();
            // Each digit found in the stored range checks its box; for example "1,3" checks login
            // and encrypt. This runs before the listeners are attached below, so these initial
            // setChecked calls never reach updateGrantRange.
            if (grantRange != null) {
                if (grantRange.contains("1")) {
                    checkboxLogin.setChecked(true);
                }
                if (grantRange.contains("2")) {
                    checkboxSign.setChecked(true);
                }
                if (grantRange.contains("3")) {
                    checkboxEncrypt.setChecked(true);
                }
                if (grantRange.contains("4")) {
                    checkboxDecrypt.setChecked(true);
                }
            }
            // The button offers the opposite of the current state: use_status "1" offers
            // disabling, and anything else, null included, offers enabling. onViewClicked later
            // derives use_status from this label.
            if (certData.getUse_status() != null && certData.getUse_status().equals("1")) {
                btnSub.setText("禁用证书");
            } else {
                btnSub.setText("启用证书");
            }
        }
        checkboxSign.setOnCheckedChangeListener(this);
        checkboxLogin.setOnCheckedChangeListener(this);
        checkboxEncrypt.setOnCheckedChangeListener(this);
        checkboxDecrypt.setOnCheckedChangeListener(this);
    }

    /**
     * 更新证书授权范围
     */
    private void updateGrantRange(String rangeStr, boolean flag) {
        if (grantRange == null) {
            grantRange = "";
        }
        if (flag) {
            if (!grantRange.contains(rangeStr)) {
                grantRange = grantRange.isEmpty() ? rangeStr : grantRange + "," + rangeStr;
            }
        } else {
            if (grantRange.contains(rangeStr + ",")) {
                grantRange = grantRange.replace(rangeStr + ",", "");
            }
            if (grantRange.contains("," + rangeStr)) {
                grantRange = grantRange.replace("," + rangeStr, "");
            }
            if (grantRange.equals(rangeStr)) {
                grantRange = "";
            }
        }
        params.put("grant_range", grantRange);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Log.e(logTag, "onCheckedChanged: " + compoundButton.getId() + "," + isChecked);
        switch (compoundButton.getId()) {
            case R.id.checkbox_login:
                updateGrantRange("1", isChecked);
                break;
            case R.id.checkbox_sign:
                updateGrantRange("2", isChecked);
                break;
            case R.id.checkbox_encrypt:
                updateGrantRange("3", isChecked);
                break;
            case R.id.checkbox_decrypt:
                updateGrantRange("4", isChecked);
                break;
        }
    }

    @OnClick({R.id.rela_back, R.id.tv_title_right, R.id.button_switch_cert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            case R.id.tv_title_right:
                Intent intent = new Intent(context, CertLogDetailListActivity.class);
                intent.putExtra("cert_id", "" + certData.getId());
                startActivity(intent);
                break;
            // The button label decides the request: "启用证书" sends use_status "1" and "禁用证书" sends
            // "0". The trimmed label is also passed to the presenter.
            case R.id.button_switch_cert:
                if (btnSub.getText().toString().equals("启用证书")) {
                    params.put("use_status", "1");
                } else if (btnSub.getText().toString().equals("禁用证书")) {
                    params.put("use_status", "0");
                }
                presenter.switchCert(this, params,
                        btnSub.getText().toString().trim());
                break;
        }

    }

    @Override
    public void showSwitchResult(EasyResultBean resultBean) {
        if (resultBean.getCode() == Config.SUCCESS) {
            if (certData.getUse_status() != null && certData.getUse_status().equals("1")) {
                btnSub.setText("启用证书");
            } else {
                btnSub.setText("禁用证书");
            }
            certData.setUse_status(params.get("use_status"));
        } else if (resultBean.getCode() == 1033) {
            SessionUtils.handleSessionExpired(this);
        } else {
            ToastUtils.getInstance().showToast(resultBean.getMsg());
        }
    }
}
