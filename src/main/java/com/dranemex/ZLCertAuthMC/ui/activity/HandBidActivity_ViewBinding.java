/*
 * Fills HandBidActivity's title and web-container fields from the layout and sends debounced
 * back-button clicks to onViewClick. The back view has no activity field and is held here only so
 * unbind can detach its listener. unbind nulls the fields and throws on a repeated call.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class HandBidActivity_ViewBinding implements Unbinder {
    private HandBidActivity target;

    private View backView;

    public HandBidActivity_ViewBinding(final HandBidActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_handBid_ll, "field 'linearLayout'", LinearLayout.class);
        View view;
        // The description names only the method because no field receives this view; it appears in
        // the exception if the view is missing.
        view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HandBidActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.linearLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
