/*
 * Connects ProblemActivity's title and web container to views in the layout and routes clicks on
 * the back area to onViewClick. unbind clears the fields and the listener, and fails if called
 * twice.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private ProblemActivity target;

  private View backView;

  public ProblemActivity_ViewBinding(ProblemActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_problem_ll, "field 'linearLayout'",
        LinearLayout.class);
    View view;
    // The back area is bound only for its click, with no field on the activity, so the view is
    // held here just to remove its listener later.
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
    ProblemActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.linearLayout = null;

    // Removing the listener ends the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
