/*
 * Connects CertInfoActivity's annotated fields to views in the inflated layout, and routes clicks
 * on the back area and the title-right button to onViewClicked. The constructor looks up every
 * view by id and casts it to the declared type. It also keeps the two clickable views so unbind
 * can detach their listeners. unbind nulls the activity's view fields and both listeners, and may
 * be called only once.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class CertInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also marks the bindings as released.
     */
    private CertInfoActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewBack;
    private View viewTitleRight;

    public CertInfoActivity_ViewBinding(final CertInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.editCertName = Utils.findRequiredViewAsType(source, R.id.edit_cert_name, "field 'editCertName'", EditText.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        // The title-right view is both a field and a click target, so it is found once, cast into
        // the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        viewTitleRight = view;
        // DebouncingOnClickListener filters quick repeated clicks before forwarding the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editCertCode = Utils.findRequiredViewAsType(source, R.id.edit_cert_code, "field 'editCertCode'", EditText.class);
        target.editCertDate = Utils.findRequiredViewAsType(source, R.id.edit_cert_date, "field 'editCertDate'", TextView.class);
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
        target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
        target.editUserCardnum = Utils.findRequiredViewAsType(source, R.id.edit_user_cardnum, "field 'editUserCardnum'", EditText.class);
        // The back area has no field in the activity, only the click handler, so only this binding
        // keeps the view reference.
        view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CertInfoActivity target = this.target;
        // A second call throws IllegalStateException rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editCertName = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.editCertCode = null;
        target.editCertDate = null;
        target.editUserName = null;
        target.editUserPhone = null;
        target.editUserCardnum = null;

        // Listeners are removed so the views stop holding the anonymous classes that reference the
        // activity.
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
