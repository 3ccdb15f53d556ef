/*
 * Binds ModifyCertpwdBycodeActivity to its layout. The constructor fills the title, certificate
 * name and two password fields. It attaches one debouncing listener each to the done text and the
 * back row, and both call onViewClicked, which tells them apart by view id. Both clicked views are
 * kept in fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class ModifyCertpwdBycodeActivity_ViewBinding implements Unbinder {
  private ModifyCertpwdBycodeActivity target;

  private View viewRelaBack;

  /**
   * The back row has no field in the activity, so this reference is the only handle unbind has on
   * it.
   */
  private View viewTitleRight;

  public ModifyCertpwdBycodeActivity_ViewBinding(final ModifyCertpwdBycodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvCertName = Utils.findRequiredViewAsType(source, R.id.tv_cert_name, "field 'tvCertName'", TextView.class);
    target.tvCertNewpwd = Utils.findRequiredViewAsType(source, R.id.tv_cert_newpwd, "field 'tvCertNewpwd'", EditText.class);
    target.tvCertRepwd = Utils.findRequiredViewAsType(source, R.id.tv_cert_repwd, "field 'tvCertRepwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up without a cast because only its click is bound; the lookup still throws if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClicked'");
    viewRelaBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyCertpwdBycodeActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.tvCertName = null;
    target.tvCertNewpwd = null;
    target.tvCertRepwd = null;
    target.tvTitleRight = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewRelaBack.setOnClickListener(null);
    viewRelaBack = null;
  }
}
