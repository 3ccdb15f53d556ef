/*
 * Connects RQCActivity's scanner view and title to views in the layout and routes clicks on the
 * back area to onViewClick. unbind clears the fields and the listener, and fails if called twice.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dranemex.ZLCertAuthMC.R;

public class RQCActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call detectable.
   */
  private RQCActivity target;

  private View backView;

  public RQCActivity_ViewBinding(RQCActivity target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.activity_RQC_zXingView, "field 'mZXingView'", ZXingView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    View view;
    // The back area has no field on the activity; it is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RQCActivity target = this.target;
    // Fails on a repeated unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.title = null;

    // Removing the listener ends the back view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
