/*
 * Connects CertInstalledActivity's back area, title and two RecyclerViews to views in the inflated
 * layout by id, checking that each is present and of the declared type. No click listeners are
 * attached here, since the activity sets its own in initViews. unbind clears the four fields and
 * throws if it is called twice.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class CertInstalledActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private CertInstalledActivity target;

    public CertInstalledActivity_ViewBinding(CertInstalledActivity target, View source) {
        this.target = target;

        target.relaBack = Utils.findRequiredViewAsType(source, R.id.rela_back, "field 'relaBack'", RelativeLayout.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.recyclerviewCertValid = Utils.findRequiredViewAsType(source, R.id.recyclerview_cert_valid, "field 'recyclerviewCertValid'", RecyclerView.class);
        target.recyclerviewCertInvalid = Utils.findRequiredViewAsType(source, R.id.recyclerview_cert_invalid, "field 'recyclerviewCertInvalid'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CertInstalledActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relaBack = null;
        target.tvTitleCenter = null;
        target.recyclerviewCertValid = null;
        target.recyclerviewCertInvalid = null;
    }
}
