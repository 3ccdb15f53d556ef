/*
 * Binds the activity's view fields and back-button click for ButterKnife. The constructor looks up
 * each required view in source, casts it to the field's type and keeps the back view so that
 * unbind can detach its listener. Back clicks go to onViewClick through DebouncingOnClickListener,
 * which drops rapid repeat clicks. unbind clears the target first, so a second call throws, then
 * nulls every bound field and the listener.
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
import com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.async.AsyncExpandableListView;

public class CertLogsctivity_ViewBinding implements Unbinder {
  private CertLogsctivity target;

  private View backView;

  public CertLogsctivity_ViewBinding(final CertLogsctivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so a layout without this id fails with a message
    // that identifies them.
    view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mAsyncExpandableListView = Utils.findRequiredViewAsType(source, R.id.asyncExpandableCollectionView, "field 'mAsyncExpandableListView'", AsyncExpandableListView.class);
  }

  @Override
  public void unbind() {
    CertLogsctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mRefreshLayout = null;
    target.mAsyncExpandableListView = null;

    // The listener is detached here because the back view reference is the only one kept after the
    // target's fields are nulled.
    backView.setOnClickListener(null);
    backView = null;
  }
}
