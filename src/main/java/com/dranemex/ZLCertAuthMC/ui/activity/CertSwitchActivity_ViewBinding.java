/*
 * Connects CertSwitchActivity's annotated fields to views looked up by id in the root view. Clicks
 * on the right title text, the switch button and the back area go to onViewClicked. Those three
 * clickable views are remembered so unbind can detach their listeners. Unbind also nulls every
 * field the constructor set and refuses a second call.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class CertSwitchActivity_ViewBinding implements Unbinder {
    private CertSwitchActivity target;
    private View titleRightView;
    private View switchCertView;
    private View relaBackView;

    /**
     * Every lookup is required, so a layout without one of these ids makes the constructor throw
     * with the quoted field description. Each view is cast to its field's declared type:
     * tv_user_name and tv_user_phone must be EditText, and the four checkbox ids must be CheckBox
     * widgets.
     */
    public CertSwitchActivity_ViewBinding(final CertSwitchActivity certSwitchActivity, View view) {
        this.target = certSwitchActivity;
        certSwitchActivity.tvTitleCenter = Utils.findRequiredViewAsType(view, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        View rightView = Utils.findRequiredView(view, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        certSwitchActivity.tvTitleRight = Utils.castView(rightView, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        this.titleRightView = rightView;
        // DebouncingOnClickListener filters out rapid repeated taps before doClick forwards the
        // view to onViewClicked, whose switch statement picks the action by id.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                certSwitchActivity.onViewClicked(view);
            }
        });
        certSwitchActivity.tvCertName = Utils.findRequiredViewAsType(view, R.id.tv_cert_name, "field 'tvCertName'", TextView.class);
        certSwitchActivity.tvCertType = Utils.findRequiredViewAsType(view, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
        certSwitchActivity.tvCertCode = Utils.findRequiredViewAsType(view, R.id.tv_cert_code, "field 'tvCertCode'", TextView.class);
        certSwitchActivity.tvCompanyCode = Utils.findRequiredViewAsType(view, R.id.tv_cert_company_code, "field 'tvCompanyCode'", TextView.class);
        certSwitchActivity.tvCertStartDate = Utils.findRequiredViewAsType(view, R.id.tv_cert_start_date, "field 'tvCertStartDate'", TextView.class);
        certSwitchActivity.tvCertEndDate = Utils.findRequiredViewAsType(view, R.id.tv_cert_end_date, "field 'tvCertEndDate'", TextView.class);
        certSwitchActivity.tvCertOrgName = Utils.findRequiredViewAsType(view, R.id.tv_cert_org_name, "field 'tvCertOrgName'", TextView.class);
        certSwitchActivity.tvCertDownloadTime = Utils.findRequiredViewAsType(view, R.id.tv_cert_download_time, "field 'tvCertDownloadTime'", TextView.class);
        certSwitchActivity.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
        certSwitchActivity.tvUserPhone = Utils.findRequiredViewAsType(view, R.id.tv_user_phone, "field 'tvUserPhone'", EditText.class);
        certSwitchActivity.tvUserCardnum = Utils.findRequiredViewAsType(view, R.id.tv_user_cardnum, "field 'tvUserCardnum'", TextView.class);
        certSwitchActivity.checkboxLogin = Utils.findRequiredViewAsType(view, R.id.checkbox_login, "field 'checkboxLogin'", CheckBox.class);
        certSwitchActivity.checkboxSign = Utils.findRequiredViewAsType(view, R.id.checkbox_sign, "field 'checkboxSign'", CheckBox.class);
        certSwitchActivity.checkboxEncrypt = Utils.findRequiredViewAsType(view, R.id.checkbox_encrypt, "field 'checkboxEncrypt'", CheckBox.class);
        certSwitchActivity.checkboxDecrypt = Utils.findRequiredViewAsType(view, R.id.checkbox_decrypt, "field 'checkboxDecrypt'", CheckBox.class);
        // btnSub is both a field and a click target. It is looked up once and cast, and the same
        // View is kept in switchCertView for unbind.
        View switchView = Utils.findRequiredView(view, R.id.button_switch_cert, "field 'btnSub' and method 'onViewClicked'");
        certSwitchActivity.btnSub = Utils.castView(switchView, R.id.button_switch_cert, "field 'btnSub'", Button.class);
        this.switchCertView = switchView;
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                certSwitchActivity.onViewClicked(view);
            }
        });
        // rela_back has no field in the activity, only the click method. It is therefore looked up
        // untyped and only its listener is set, and unbind has no activity field to null for it.
        View backView = Utils.findRequiredView(view, R.id.rela_back, "method 'onViewClicked'");
        this.relaBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                certSwitchActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        CertSwitchActivity certSwitchActivity = this.target;
        if (certSwitchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls every field the constructor filled, so the activity no longer holds its views
        // after unbinding.
        certSwitchActivity.tvTitleCenter = null;
        certSwitchActivity.tvTitleRight = null;
        certSwitchActivity.tvCertName = null;
        certSwitchActivity.tvCertType = null;
        certSwitchActivity.tvCertCode = null;
        certSwitchActivity.tvCompanyCode = null;
        certSwitchActivity.tvCertStartDate = null;
        certSwitchActivity.tvCertEndDate = null;
        certSwitchActivity.tvCertOrgName = null;
        certSwitchActivity.tvCertDownloadTime = null;
        certSwitchActivity.tvUserName = null;
        certSwitchActivity.tvUserPhone = null;
        certSwitchActivity.tvUserCardnum = null;
        certSwitchActivity.checkboxLogin = null;
        certSwitchActivity.checkboxSign = null;
        certSwitchActivity.checkboxEncrypt = null;
        certSwitchActivity.checkboxDecrypt = null;
        certSwitchActivity.btnSub = null;
        // Removing the listeners cuts the link from each view back to the activity, which the
        // anonymous DebouncingOnClickListener instances capture.
        this.titleRightView.setOnClickListener(null);
        this.titleRightView = null;
        this.switchCertView.setOnClickListener(null);
        this.switchCertView = null;
        this.relaBackView.setOnClickListener(null);
        this.relaBackView = null;
    }
}
