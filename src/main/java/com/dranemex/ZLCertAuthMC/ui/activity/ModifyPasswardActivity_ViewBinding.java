/*
 * Connects ModifyPasswardActivity's annotated fields to views looked up in the given root view,
 * and routes clicks on the back area and the submit button to onViewClick. The constructor does
 * every lookup and fails at once if a required view is missing or has the wrong type. unbind
 * reverses all of this exactly once.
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

public class ModifyPasswardActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value here means the bindings were already released.
     */
    private ModifyPasswardActivity target;

    /**
     * Both clickable views are kept only so unbind can remove the listeners it attached.
     */
    private View backView;
    private View buttonView;

    public ModifyPasswardActivity_ViewBinding(final ModifyPasswardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
        target.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
        backView = view;
        // The debouncing listener ignores a rapid second click until the first has been
        // dispatched, so one tap cannot submit the change twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
        target.tvOriginalPwd = Utils.findRequiredViewAsType(source, R.id.tv_original_pwd, "field 'tvOriginalPwd'", TextView.class);
        target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
        target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'edtConfirmPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClick'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPasswardActivity target = this.target;
        // A second call throws, so each binding may be unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvOriginalPwd = null;
        target.edtNewPwd = null;
        target.edtConfirmPwd = null;
        target.tvButton = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        backView.setOnClickListener(null);
        backView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
