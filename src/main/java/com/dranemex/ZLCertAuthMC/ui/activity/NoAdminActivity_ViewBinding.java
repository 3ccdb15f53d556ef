/*
 * Binds NoAdminActivity's title text and right icon, and attaches debounced click listeners from
 * four views to onViewClicked. The back area, text1 and text2 are only listened to, not stored in
 * the activity. unbind clears both fields and all four listeners, and throws if it is called
 * twice.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class NoAdminActivity_ViewBinding implements Unbinder {
    private NoAdminActivity target;

    /**
     * These four references exist only so unbind can remove listeners; the activity itself holds
     * just the icon.
     */
    private View imageTitleRightView;
    private View backView;
    private View text1View;
    private View text2View;

    public NoAdminActivity_ViewBinding(final NoAdminActivity target, View source) {
        this.target = target;

        // Looked up and cast in one step because this view gets no click listener.
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight' and method 'onViewClicked'");
        target.imageTitleRight = Utils.castView(view, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
        imageTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up as a required view purely for its click binding. A layout without it fails
        // here even though no field is assigned.
        view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // text1 and text2 follow the same pattern: they must exist in the layout and are bound for
        // clicks only.
        view = Utils.findRequiredView(source, R.id.text1, "method 'onViewClicked'");
        text1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text2, "method 'onViewClicked'");
        text2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NoAdminActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleCenter = null;
        target.imageTitleRight = null;

        // Every listener attached in the constructor is removed here, and each stored view is
        // released.
        imageTitleRightView.setOnClickListener(null);
        imageTitleRightView = null;
        backView.setOnClickListener(null);
        backView = null;
        text1View.setOnClickListener(null);
        text1View = null;
        text2View.setOnClickListener(null);
        text2View = null;
    }
}
