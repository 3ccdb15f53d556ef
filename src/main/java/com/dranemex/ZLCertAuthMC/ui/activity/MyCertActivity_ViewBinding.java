/*
 * Binds MyCertActivity's header views and both certificate RecyclerViews from the root view, and
 * sends clicks on the back area and the right title text to onViewClick. Every lookup is required,
 * so a missing or wrongly typed view fails during construction. unbind clears the five fields and
 * both listeners, and may run only once.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class MyCertActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; the null check there detects a repeated call.
     */
    private MyCertActivity target;

    private View backView;
    /**
     * Kept only so unbind can detach its click listener.
     */
    private View titleRightView;

    public MyCertActivity_ViewBinding(final MyCertActivity target, View source) {
        this.target = target;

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
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        titleRightView = view;
        // Debounced like the back area, so rapid repeat taps are not delivered together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.recyclerviewCertInstalled = Utils.findRequiredViewAsType(source, R.id.recyclerview_cert_installed, "field 'recyclerviewCertInstalled'", RecyclerView.class);
        target.recyclerviewCertUninstall = Utils.findRequiredViewAsType(source, R.id.recyclerview_cert_uninstall, "field 'recyclerviewCertUninstall'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCertActivity target = this.target;
        // Throws on a second unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvTitleRight = null;
        target.recyclerviewCertInstalled = null;
        target.recyclerviewCertUninstall = null;

        // Detaching the listeners drops their captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
