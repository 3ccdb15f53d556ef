/*
 * Wires ForgetPwdActivity's six view fields to the layout and routes clicks on the back,
 * request-code and submit views through debounced listeners to onViewClick, which tells them apart
 * by view id. Each clickable view is kept in its own field so unbind can remove its listener.
 * unbind also nulls every activity field and throws if the bindings were already cleared.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    private View backView;
    private View requestCodeView;
    private View submitView;

    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable lookup: after each findRequiredView it is cast to
        // the field's type and saved before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
        target.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
        target.edtPnoneNum = Utils.findRequiredViewAsType(source, R.id.edt_pnone_num, "field 'edtPnoneNum'", EditText.class);
        target.edtMessageCode = Utils.findRequiredViewAsType(source, R.id.edt_message_code, "field 'edtMessageCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_request_code, "field 'btRequestCode' and method 'onViewClick'");
        target.btRequestCode = Utils.castView(view, R.id.bt_request_code, "field 'btRequestCode'", TextView.class);
        requestCodeView = view;
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // handled, so a fast double tap on the code button does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClick'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields are cleared, so a second call hits the check
        // above.
        this.target = null;

        target.back = null;
        target.title = null;
        target.edtPnoneNum = null;
        target.edtMessageCode = null;
        target.btRequestCode = null;
        target.tvButton = null;

        backView.setOnClickListener(null);
        backView = null;
        requestCodeView.setOnClickListener(null);
        requestCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
