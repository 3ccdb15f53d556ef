/*
 * Binds MessageActivity to its inflated layout. The constructor looks up the required views in the
 * source view and writes them into the activity's fields. It also routes taps on the back row to
 * onViewClick through a debouncing listener, so rapid repeat taps collapse into one. The back view
 * is also kept here, so unbind can detach its listener after the activity's field is cleared.
 * unbind clears the target reference first, so it may run only once per binding.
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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's back field is nulled
   * separately.
   */
  private View viewRelaBack;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and reused for both the typed field and the listener. The
    // quoted description names the field in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
    viewRelaBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.measureListView = Utils.findRequiredViewAsType(source, R.id.measureListView, "field 'measureListView'", MeasureListView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mRefreshLayout = null;
    target.myScrollView = null;
    target.measureListView = null;

    viewRelaBack.setOnClickListener(null);
    viewRelaBack = null;
  }
}
