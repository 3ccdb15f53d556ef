/*
 * Connects LoginActivity's layout to its fields. The constructor finds each required view by id,
 * casts it into the matching activity field, and gives the four clickable views debounced
 * listeners that forward to onViewClick. Those four views are also kept here so that unbind can
 * remove their listeners. unbind may run only once: it nulls the activity's view fields and the
 * listeners, and it throws on a second call.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private LoginActivity target;

    private View viewForgetPassward;
    private View viewRequestCode;
    private View viewButton;
    private View viewProtocl;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent from the layout, so a view missing from
        // activity_login fails here and not later as a null field.
        target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
        target.relaPassward = Utils.findRequiredViewAsType(source, R.id.rela_passward, "field 'relaPassward'", RelativeLayout.class);
        target.edtPassward = Utils.findRequiredViewAsType(source, R.id.edt_passward, "field 'edtPassward'", EditText.class);
        target.relaMessageCode = Utils.findRequiredViewAsType(source, R.id.rela_message_code, "field 'relaMessageCode'", RelativeLayout.class);
        target.edtMessageCode = Utils.findRequiredViewAsType(source, R.id.edt_message_code, "field 'edtMessageCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_passward, "field 'tvForgetPassward' and method 'onViewClick'");
        target.tvForgetPassward = Utils.castView(view, R.id.tv_forget_passward, "field 'tvForgetPassward'", TextView.class);
        viewForgetPassward = view;
        // The debouncing listener drops a click that comes in while a previous one is still being
        // handled, so a double tap does not run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_request_code, "field 'btRequestCode' and method 'onViewClick'");
        target.btRequestCode = Utils.castView(view, R.id.bt_request_code, "field 'btRequestCode'", TextView.class);
        viewRequestCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClick'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The agreement link has no field in the activity, only a click handler, so this class is
        // the only place that holds it.
        view = Utils.findRequiredView(source, R.id.tv_protocl, "method 'onViewClick'");
        viewProtocl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call throws IllegalStateException instead of silently doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtPhoneNum = null;
        target.relaPassward = null;
        target.edtPassward = null;
        target.relaMessageCode = null;
        target.edtMessageCode = null;
        target.tvForgetPassward = null;
        target.btRequestCode = null;
        target.checkBox = null;
        target.tvButton = null;

        // Clearing the listeners means the views no longer hold the anonymous handlers, and
        // through them the activity.
        viewForgetPassward.setOnClickListener(null);
        viewForgetPassward = null;
        viewRequestCode.setOnClickListener(null);
        viewRequestCode = null;
        viewButton.setOnClickListener(null);
        viewButton = null;
        viewProtocl.setOnClickListener(null);
        viewProtocl = null;

    }
}
