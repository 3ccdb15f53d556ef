/*
 * Connects SettingPasswardActivity's six view fields and three click sources in the inflated
 * layout, and releases them in unbind. The back and submit views are both fields and click
 * sources, so each is found once, cast to its field type and given a listener. The agreement link
 * only receives clicks and has no field. All three listeners forward to onViewClick, which chooses
 * the action from the view ID.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class SettingPasswardActivity_ViewBinding implements Unbinder {
  private SettingPasswardActivity target;

  /**
   * These are kept only so that unbind can remove the listeners from the same view objects after
   * the fields are cleared.
   */
  private View backView;
  private View buttonView;
  private View userAgreementView;

  public SettingPasswardActivity_ViewBinding(final SettingPasswardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debounced, so clicks that arrive before the listener re-enables on the main thread are
    // dropped, which prevents a quick double tap on submit from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    // Each findRequiredViewAsType throws when the ID is missing or the view has a different type,
    // and the quoted text names the field.
    target.edtLoginPwd = Utils.findRequiredViewAsType(source, R.id.edt_login_pwd, "field 'edtLoginPwd'", EditText.class);
    target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'edtConfirmPwd'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb_userAgreement, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The agreement link is looked up by ID but stored only in userAgreementView, for removing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_userAgreement, "method 'onViewClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPasswardActivity target = this.target;
    // Clearing target before touching the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.edtLoginPwd = null;
    target.edtConfirmPwd = null;
    target.cb = null;
    target.tvButton = null;

    // Removing the listeners drops their captured reference to the activity.
    backView.setOnClickListener(null);
    this.backView = null;
    buttonView.setOnClickListener(null);
    this.buttonView = null;
    userAgreementView.setOnClickListener(null);
    this.userAgreementView = null;
  }
}
