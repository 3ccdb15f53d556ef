/*
 * Binds CertActivity's title and list views and sends clicks on the back view to onViewClick.
 * unbind clears both fields and the listener, and it throws if called twice.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class CertActivity_ViewBinding implements Unbinder {
  private CertActivity target;

  private View relaBackView;

  public CertActivity_ViewBinding(final CertActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_cert_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back view has no activity field, only a click method, so it is kept here just for unbind
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClick'");
    relaBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // Removing the listener drops the activity reference that the anonymous class captured.
    relaBackView.setOnClickListener(null);
    relaBackView = null;
  }
}
