/*
 * Assigns CertLogDetailListActivity's bound fields to views found in a source view, and sends
 * clicks on the back button to onViewClick through a debouncing listener. The constructor must run
 * before the activity touches these views. unbind reverses every assignment and removes the click
 * listener, and calling it a second time throws IllegalStateException.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.view.MeasureListView;
import com.dranemex.ZLCertAuthMC.view.MyScrollView;

public class CertLogDetailListActivity_ViewBinding implements Unbinder {
    private CertLogDetailListActivity activity;

    private View backView;

    public CertLogDetailListActivity_ViewBinding(final CertLogDetailListActivity activity, View source) {
        this.activity = activity;
        // The description string appears in the exception Butter Knife throws if the layout lacks
        // this id.
        View view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
        activity.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
        // The back view is kept so unbind can still detach its click listener after the activity's
        // fields are nulled.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClick(p0);
            }
        });
        activity.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", MyRefreshLayout.class);
        activity.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
        activity.measureListView = Utils.findRequiredViewAsType(source, R.id.measureListView, "field 'measureListView'", MeasureListView.class);
    }

    @Override
    public void unbind() {
        CertLogDetailListActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing activity first makes a second unbind call fail the check above.
        this.activity = null;

        activity.back = null;
        activity.title = null;
        activity.mRefreshLayout = null;
        activity.myScrollView = null;
        activity.measureListView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
