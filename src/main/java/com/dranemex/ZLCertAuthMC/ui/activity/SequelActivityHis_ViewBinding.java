/*
 * Binds SequelActivityHis's back and title fields to the inflated layout and sends back clicks to
 * onViewClick, and unbind reverses this. The back view is both a field and a click source, so it
 * is found once, cast to its field type, and kept as a raw view so that its listener can be
 * detached later.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class SequelActivityHis_ViewBinding implements Unbinder {
    private SequelActivityHis target;

    private View backView;

    public SequelActivityHis_ViewBinding(final SequelActivityHis target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent, and castView then checks the same view
        // against RelativeLayout; each error names the field or method given in the description
        // string.
        view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
        target.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
        backView = view;
        // Debounced, so clicks that arrive before the listener re-enables on the main thread are
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        SequelActivityHis target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        backView.setOnClickListener(null);
        this.backView = null;
    }
}
