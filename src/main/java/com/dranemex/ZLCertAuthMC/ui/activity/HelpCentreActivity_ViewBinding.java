/*
 * Binds HelpCentreActivity's title TextView and sends clicks from the back area and four help rows
 * to the activity's onViewClick. unbind undoes all of this, and it may run only once. The
 * constructor keeps each clickable view in its own field so that unbind can later remove the
 * listener it set.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class HelpCentreActivity_ViewBinding implements Unbinder {
  private HelpCentreActivity target;

  private View viewRelaBack;

  private View viewCert;

  private View viewProblem;

  private View viewGuide;

  private View viewContactUs;

  /**
   * Each findRequiredView call throws if source has no view with that id, and the quoted text
   * names the field or method in that error.
   */
  public HelpCentreActivity_ViewBinding(final HelpCentreActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClick'");
    viewRelaBack = view;
    // The debounced listener drops a click that comes while an earlier debounced click is still
    // pending, so a double tap reaches onViewClick once. It also captures target, which keeps the
    // activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_helpCentre_rlCert, "method 'onViewClick'");
    viewCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_helpCentre_rlProblem, "method 'onViewClick'");
    viewProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_helpCentre_rlGuide, "method 'onViewClick'");
    viewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_helpCentre_rlContactUs, "method 'onViewClick'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCentreActivity target = this.target;
    // A second unbind stops here with a clear message instead of calling methods on views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing each listener drops the reference to the activity that the listener captured.
    viewRelaBack.setOnClickListener(null);
    viewRelaBack = null;
    viewCert.setOnClickListener(null);
    viewCert = null;
    viewProblem.setOnClickListener(null);
    viewProblem = null;
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
  }
}
