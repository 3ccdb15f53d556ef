/*
 * Connects AdminInfoActivity's annotated fields and click handler to views in a given layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and stores it in
 * the activity. It keeps the two clickable views in fields so that unbind can detach their
 * listeners.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;

public class AdminInfoActivity_ViewBinding implements Unbinder {
  private AdminInfoActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View imageTitleRightView;

  private View backView;

  public AdminInfoActivity_ViewBinding(final AdminInfoActivity target, View source) {
    this.target = target;

    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // A single lookup serves both the field and the click handler, so the listener goes on the
    // same view the field holds.
    View view = Utils.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight' and method 'onViewClicked'");
    target.imageTitleRight = Utils.castView(view, R.id.image_title_right, "field 'imageTitleRight'", ImageView.class);
    imageTitleRightView = view;
    // Both listeners forward to onViewClicked, which tells the two views apart by id; the
    // debouncing base class drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewAdmin = Utils.findRequiredViewAsType(source, R.id.recyclerview_admin, "field 'recyclerviewAdmin'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.imageAdminAvatar = Utils.findRequiredViewAsType(source, R.id.image_admin_avatar, "field 'imageAdminAvatar'", ImageView.class);
    target.tvAdminNum = Utils.findRequiredViewAsType(source, R.id.tv_admin_num, "field 'tvAdminNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdminInfoActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.imageTitleRight = null;
    target.recyclerviewAdmin = null;
    target.mRefreshLayout = null;
    target.imageAdminAvatar = null;
    target.tvAdminNum = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    imageTitleRightView.setOnClickListener(null);
    imageTitleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
