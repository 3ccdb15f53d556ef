/*
 * Connects SelectCertActivity's annotated fields and its click handler to the views of an inflated
 * layout, and undoes that in unbind. The constructor looks up each view by ID and assigns it to
 * the activity's package-visible field. The back and OK views both route clicks to onViewClick
 * through debounced listeners, and those two views are kept so unbind can detach them.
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

public class SelectCertActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null check turns a second unbind into an
     * IllegalStateException.
     */
    private SelectCertActivity target;

    private View backView;
    private View okButtonView;

    public SelectCertActivity_ViewBinding(final SelectCertActivity target, View source) {
        this.target = target;

        View view;
        // A missing ID or a view of another type throws here, and the quoted description in the
        // message names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
        target.certName = Utils.findRequiredViewAsType(source, R.id.activity_selectCert_tvSelectCert, "field 'certName'", TextView.class);
        target.certPwd = Utils.findRequiredViewAsType(source, R.id.activity_celectCert_edtPwd, "field 'certPwd'", EditText.class);
        target.selectCert = Utils.findRequiredViewAsType(source, R.id.activity_selectCert_rlSelectCert, "field 'selectCert'", RelativeLayout.class);
        target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'layoutPwd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClick'");
        backView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable message on the
        // main thread has run, so near-simultaneous taps produce one onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_celectCert_btnOK, "method 'onViewClick'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectCertActivity target = this.target;
        // target is captured and cleared first, so a repeated call fails here instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.certName = null;
        target.certPwd = null;
        target.selectCert = null;
        target.layoutPwd = null;
        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        backView.setOnClickListener(null);
        this.backView = null;
        okButtonView.setOnClickListener(null);
        this.okButtonView = null;
    }
}
