/*
 * Looks up the five views EleSealActivity needs in the inflated layout and stores them in its
 * fields, throwing if any is missing or has the wrong type. The back view is both a field and a
 * click source, and its debounced listener calls onViewClick. unbind clears the fields and the
 * listener, and fails if it is called twice.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dranemex.ZLCertAuthMC.R;

public class EleSealActivity_ViewBinding implements Unbinder {
    private EleSealActivity target;

    private View backView;

    public EleSealActivity_ViewBinding(final EleSealActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message thrown when the view is
        // absent.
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
        target.tvCertName = Utils.findRequiredViewAsType(source, R.id.tv_cert_name, "field 'tvCertName'", TextView.class);
        target.imgvEleSeal = Utils.findRequiredViewAsType(source, R.id.imgv_ele_seal, "field 'imgvEleSeal'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        EleSealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvCertName = null;
        target.imgvEleSeal = null;
        target.banner = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
