/*
 * Wires CertLogDetailActivity's annotated fields to views found by id in the inflated layout, and
 * sends clicks on the back area and tv_button to onViewClick. Each of the two clickable views is
 * looked up once, cast into its field and kept so unbind can detach its listener. The remaining
 * views are looked up with a type check. unbind must be called only once; it nulls every bound
 * field on the activity and both listeners.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class CertLogDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null here marks the bindings as released.
     */
    private CertLogDetailActivity target;

    /**
     * Kept only so unbind can clear this view's listener.
     */
    private View viewBack;
    private View viewButton;

    public CertLogDetailActivity_ViewBinding(final CertLogDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent; castView then
        // checks the type before the view goes into the back field.
        view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
        target.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        // DebouncingOnClickListener filters quick repeated taps before forwarding the clicked view
        // to onViewClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Plain fields use findRequiredViewAsType, which checks presence and type in one step.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
        target.tvUsePerson = Utils.findRequiredViewAsType(source, R.id.tv_use_person, "field 'tvUsePerson'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        target.tvCA = Utils.findRequiredViewAsType(source, R.id.tv_CA, "field 'tvCA'", TextView.class);
        target.tvPurpos = Utils.findRequiredViewAsType(source, R.id.tv_purpos, "field 'tvPurpos'", TextView.class);
        target.linearUseContent = Utils.findRequiredViewAsType(source, R.id.linear_use_content, "field 'linearUseContent'", LinearLayout.class);
        target.tvUseContent = Utils.findRequiredViewAsType(source, R.id.tv_use_content, "field 'tvUseContent'", TextView.class);
        target.linearDigest = Utils.findRequiredViewAsType(source, R.id.linear_digest, "field 'linearDigest'", LinearLayout.class);
        target.tvDigest = Utils.findRequiredViewAsType(source, R.id.tv_digest, "field 'tvDigest'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.linearMAC = Utils.findRequiredViewAsType(source, R.id.linear_MAC, "field 'linearMAC'", LinearLayout.class);
        target.tvPhoneMAC = Utils.findRequiredViewAsType(source, R.id.tv_phone_MAC, "field 'tvPhoneMAC'", TextView.class);
        // tv_button gets the same lookup, cast and listener as the back area.
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClick'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CertLogDetailActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so it no longer refers to views of the released
        // layout.
        target.back = null;
        target.title = null;
        target.tvUsePerson = null;
        target.tvUseTime = null;
        target.tvCA = null;
        target.tvPurpos = null;
        target.linearUseContent = null;
        target.tvUseContent = null;
        target.linearDigest = null;
        target.tvDigest = null;
        target.tvResult = null;
        target.linearMAC = null;
        target.tvPhoneMAC = null;
        target.tvButton = null;

        // Listeners are removed before the view references are dropped, so the views stop holding
        // the anonymous classes that reference the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewButton.setOnClickListener(null);
        viewButton = null;
    }
}
