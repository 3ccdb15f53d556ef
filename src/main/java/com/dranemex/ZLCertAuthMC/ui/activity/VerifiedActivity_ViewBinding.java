/*
 * Binds VerifiedActivity's title and two input fields, and sends clicks on rela_back and
 * button_switch_cert to onViewClicked, which tells them apart by view id.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  /**
   * Clickable views are kept in fields because unbind must detach their listeners after the target
   * reference is gone.
   */
  private View viewRelaBack;

  private View viewSwitchCert;

  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editUserCardnum = Utils.findRequiredViewAsType(source, R.id.edit_user_cardnum, "field 'editUserCardnum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClicked'");
    viewRelaBack = view;
    // Both click targets use the same debounced dispatch, so rapid repeat taps are dropped rather
    // than running onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_switch_cert, "method 'onViewClicked'");
    viewSwitchCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedActivity target = this.target;
    // The null check makes unbind single-use: the first call clears target, and a second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.editUserName = null;
    target.editUserCardnum = null;

    // Removing the listeners stops a late click from calling into an activity whose view fields
    // are now null.
    viewRelaBack.setOnClickListener(null);
    viewRelaBack = null;
    viewSwitchCert.setOnClickListener(null);
    viewSwitchCert = null;
  }
}
