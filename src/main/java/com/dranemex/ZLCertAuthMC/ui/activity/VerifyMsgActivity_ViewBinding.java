/*
 * Binds VerifyMsgActivity's title, phone label, code input and timer label, and sends clicks on
 * the timer label, back area and next button to onViewClicked. unbind clears the fields and
 * detaches the listeners, once only.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class VerifyMsgActivity_ViewBinding implements Unbinder {
  private VerifyMsgActivity target;

  /**
   * One field per clickable view lets unbind remove exactly the listeners it added.
   */
  private View viewTvTimer;

  private View viewRelaBack;

  private View viewButtonNext;

  public VerifyMsgActivity_ViewBinding(final VerifyMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // tv_timer is both a field and a click target, so it is looked up once and then type-checked
    // by castView. castView's error names the field if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onViewClicked'");
    target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    viewTvTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClicked'");
    viewRelaBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onViewClicked'");
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyMsgActivity target = this.target;
    // Calling unbind after it has already run throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.tvUserPhone = null;
    target.editCode = null;
    target.tvTimer = null;

    // Detaching the listeners means no late click reaches the activity after its view fields were
    // nulled.
    viewTvTimer.setOnClickListener(null);
    viewTvTimer = null;
    viewRelaBack.setOnClickListener(null);
    viewRelaBack = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}
