/*
 * Binds ModifyCertpwdBypwdAcitivity to its layout. The constructor fills seven view fields and
 * attaches debouncing listeners to the done text, the forgot-password text and the back row. All
 * three forward to onViewClicked, which switches on the view id. A missing view or a wrong view
 * type makes the lookup throw with the quoted description naming the field, so layout ids and
 * field types must match. unbind nulls the fields, detaches the three listeners and may be called
 * only once.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class ModifyCertpwdBypwdAcitivity_ViewBinding implements Unbinder {
  private ModifyCertpwdBypwdAcitivity target;

  /**
   * These three references exist only so unbind can remove the listeners; the back row has no
   * activity field at all.
   */
  private View viewTitleRight;

  private View viewForgetPassward;

  private View viewRelaBack;

  public ModifyCertpwdBypwdAcitivity_ViewBinding(final ModifyCertpwdBypwdAcitivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    // Repeat taps are ignored until the debouncing listener re-enables itself, so a quick double
    // tap does not run reSetPin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCertName = Utils.findRequiredViewAsType(source, R.id.tv_cert_name, "field 'tvCertName'", TextView.class);
    target.tvCertOldpwd = Utils.findRequiredViewAsType(source, R.id.tv_cert_oldpwd, "field 'tvCertOldpwd'", EditText.class);
    target.tvCertNewpwd = Utils.findRequiredViewAsType(source, R.id.tv_cert_newpwd, "field 'tvCertNewpwd'", EditText.class);
    target.tvCertRepwd = Utils.findRequiredViewAsType(source, R.id.tv_cert_repwd, "field 'tvCertRepwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_passward, "field 'tvForgetPassward' and method 'onViewClicked'");
    target.tvForgetPassward = Utils.castView(view, R.id.tv_forget_passward, "field 'tvForgetPassward'", TextView.class);
    viewForgetPassward = view;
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
  }

  @Override
  public void unbind() {
    ModifyCertpwdBypwdAcitivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.tvCertName = null;
    target.tvCertOldpwd = null;
    target.tvCertNewpwd = null;
    target.tvCertRepwd = null;
    target.tvForgetPassward = null;

    // The listeners are removed explicitly so the views stop calling into the activity once the
    // binding is released.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewForgetPassward.setOnClickListener(null);
    viewForgetPassward = null;
    viewRelaBack.setOnClickListener(null);
    viewRelaBack = null;
  }
}
