/*
 * Binds CertNotInstalledActivity's annotated fields to views found by id in the given root view.
 * It routes clicks on the back area and on the title's right text to onViewClicked. The two
 * clickable views are kept in fields so that unbind can remove their listeners. Unbind then nulls
 * every bound field, and it may be called only once.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.view.MyScrollView;

public class CertNotInstalledActivity_ViewBinding implements Unbinder {
    private CertNotInstalledActivity target;
    private View relaBackView;
    private View titleRightView;

    /**
     * Each required lookup throws, naming the quoted field, if its id is missing from the layout,
     * so the layout must contain all seven ids. Clicks pass through DebouncingOnClickListener,
     * which drops rapid repeated taps before calling onViewClicked.
     */
    public CertNotInstalledActivity_ViewBinding(final CertNotInstalledActivity certNotInstalledActivity, View view) {
        this.target = certNotInstalledActivity;
        View backView = Utils.findRequiredView(view, R.id.rela_back, "field 'relaBack' and method 'onViewClicked'");
        certNotInstalledActivity.relaBack = Utils.castView(backView, R.id.rela_back, "field 'relaBack'", RelativeLayout.class);
        this.relaBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                certNotInstalledActivity.onViewClicked(view);
            }
        });
        certNotInstalledActivity.tvTitleCenter = Utils.findRequiredViewAsType(view, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        View rightView = Utils.findRequiredView(view, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        certNotInstalledActivity.tvTitleRight = Utils.castView(rightView, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        this.titleRightView = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                certNotInstalledActivity.onViewClicked(view);
            }
        });
        certNotInstalledActivity.recyclerviewCert = Utils.findRequiredViewAsType(view, R.id.recyclerview_cert, "field 'recyclerviewCert'", RecyclerView.class);
        certNotInstalledActivity.myScrollView = Utils.findRequiredViewAsType(view, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
        certNotInstalledActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", MyRefreshLayout.class);
        certNotInstalledActivity.imageTitleRight = Utils.findRequiredViewAsType(view, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        CertNotInstalledActivity certNotInstalledActivity = this.target;
        if (certNotInstalledActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        certNotInstalledActivity.relaBack = null;
        certNotInstalledActivity.tvTitleCenter = null;
        certNotInstalledActivity.tvTitleRight = null;
        certNotInstalledActivity.recyclerviewCert = null;
        certNotInstalledActivity.myScrollView = null;
        certNotInstalledActivity.mRefreshLayout = null;
        certNotInstalledActivity.imageTitleRight = null;
        this.relaBackView.setOnClickListener(null);
        this.relaBackView = null;
        this.titleRightView.setOnClickListener(null);
        this.titleRightView = null;
    }
}
