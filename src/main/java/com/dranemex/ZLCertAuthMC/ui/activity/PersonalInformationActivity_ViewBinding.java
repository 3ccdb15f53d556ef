/*
 * Connects PersonalInformationActivity's bound fields to views in the inflated layout and sends
 * clicks on the back area, the avatar and the action button to onViewClick. unbind undoes all of
 * it in the reverse direction and may run only once.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes it the marker that the bindings are already cleared.
   */
  private PersonalInformationActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;
  private View headerView;
  private View submitView;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgv_header, "field 'imgvHeader' and method 'onViewClick'");
    target.imgvHeader = Utils.castView(view, R.id.imgv_header, "field 'imgvHeader'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtIDNum = Utils.findRequiredViewAsType(source, R.id.edt_ID_num, "field 'edtIDNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind call fails here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.imgvHeader = null;
    target.edtName = null;
    target.edtPhoneNum = null;
    target.edtIDNum = null;
    target.tvButton = null;

    // Removing the listeners ends the views' references to the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
