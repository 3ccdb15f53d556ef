/*
 * Wires a CAActivity to its inflated layout. The constructor looks up each required view under
 * source by resource id and stores it in the matching activity field. Clicks on five views (back,
 * password, e-seal add, main button, renewal) all go to the single onViewClick method, which has
 * to tell them apart by view id. unbind reverses all of this, clearing the activity's fields and
 * removing the listeners, and it may run only once per instance.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class CAActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the bound fields. The first unbind sets it to null, which is how
   * a second call is detected.
   */
  private CAActivity target;

  /**
   * Only views that carry click listeners are kept here, so that unbind can detach those listeners
   * later. Plain field bindings need no such reference.
   */
  private View relaBackView;

  private View certPasswardView;

  private View eleSealAddView;

  private View buttonView;

  private View renewalView;

  public CAActivity_ViewBinding(final CAActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up, cast into its activity field,
    // remembered, and given a listener.
    View view;
    // findRequiredView throws when the id is not found under source. The description text names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.rela_back, "field 'back' and method 'onViewClick'");
    // castView checks the found view against RelativeLayout and throws with the same kind of
    // message if the layout declares another type.
    target.back = Utils.castView(view, R.id.rela_back, "field 'back'", RelativeLayout.class);
    relaBackView = view;
    // The debouncing listener drops clicks that repeat before the main thread's next pass, so a
    // quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Display-only views are bound with findRequiredViewAsType, which does the lookup and the type
    // check in one call. No local reference is kept because nothing needs detaching.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    target.tvCertName = Utils.findRequiredViewAsType(source, R.id.tv_cert_name, "field 'tvCertName'", TextView.class);
    target.tvCertType = Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
    target.tvCertSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_serial_num, "field 'tvCertSerialNum'", TextView.class);
    target.tvCertBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_cert_begin_time, "field 'tvCertBeginTime'", TextView.class);
    target.tvCertEndTime = Utils.findRequiredViewAsType(source, R.id.tv_cert_end_time, "field 'tvCertEndTime'", TextView.class);
    target.tvCertAwardingAgency = Utils.findRequiredViewAsType(source, R.id.tv_cert_awarding_agency, "field 'tvCertAwardingAgency'", TextView.class);
    target.tvCertDownloadTime = Utils.findRequiredViewAsType(source, R.id.tv_cert_download_time, "field 'tvCertDownloadTime'", TextView.class);
    target.tvCertStates = Utils.findRequiredViewAsType(source, R.id.tv_cert_states, "field 'tvCertStates'", TextView.class);
    target.cardviewDownloadDetail = Utils.findRequiredViewAsType(source, R.id.cardview_download_detail, "field 'cardviewDownloadDetail'", CardView.class);
    target.linearPassward = Utils.findRequiredViewAsType(source, R.id.linear_passward, "field 'linearPassward'", LinearLayout.class);
    // Like the back view, this is both a bound field and a click source for onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_cert_passward, "field 'tvCertPassward' and method 'onViewClick'");
    target.tvCertPassward = Utils.castView(view, R.id.tv_cert_passward, "field 'tvCertPassward'", TextView.class);
    certPasswardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_ele_seal_add, "field 'relaEleSealAdd' and method 'onViewClick'");
    target.relaEleSealAdd = Utils.castView(view, R.id.rela_ele_seal_add, "field 'relaEleSealAdd'", RelativeLayout.class);
    eleSealAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.imgvCertEleSealAdd = Utils.findRequiredViewAsType(source, R.id.imgv_cert_ele_seal_add, "field 'imgvCertEleSealAdd'", ImageView.class);
    target.linearWarm_Prompt = Utils.findRequiredViewAsType(source, R.id.linear_warm_prompt, "field 'linearWarm_Prompt'", LinearLayout.class);
    target.tvWarmPrompt = Utils.findRequiredViewAsType(source, R.id.tv_warm_prompt, "field 'tvWarmPrompt'", TextView.class);
    target.layoutInstalled = Utils.findRequiredViewAsType(source, R.id.layout_installed, "field 'layoutInstalled'", LinearLayout.class);
    target.layoutOrderNum = Utils.findRequiredViewAsType(source, R.id.layout_order_num, "field 'layoutOrderNum'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renewal, "field 'tvRenewal' and method 'onViewClick'");
    target.tvRenewal = Utils.castView(view, R.id.tv_renewal, "field 'tvRenewal'", TextView.class);
    renewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvDN = Utils.findRequiredViewAsType(source, R.id.tv_cert_dn, "field 'tvDN'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_cert_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CAActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.back = null;
    target.title = null;
    target.tvCertName = null;
    target.tvCertType = null;
    target.tvCertSerialNum = null;
    target.tvCertBeginTime = null;
    target.tvCertEndTime = null;
    target.tvCertAwardingAgency = null;
    target.tvCertDownloadTime = null;
    target.tvCertStates = null;
    target.cardviewDownloadDetail = null;
    target.linearPassward = null;
    target.tvCertPassward = null;
    target.relaEleSealAdd = null;
    target.imgvCertEleSealAdd = null;
    target.linearWarm_Prompt = null;
    target.tvWarmPrompt = null;
    target.layoutInstalled = null;
    target.layoutOrderNum = null;
    target.tvOrderNum = null;
    target.tvButton = null;
    target.tvRenewal = null;
    target.tvDN = null;
    target.tvCode = null;

    // Each anonymous listener captured the activity, so it is removed before the view reference is
    // dropped. Otherwise the views would keep the activity reachable.
    relaBackView.setOnClickListener(null);
    relaBackView = null;
    certPasswardView.setOnClickListener(null);
    certPasswardView = null;
    eleSealAddView.setOnClickListener(null);
    eleSealAddView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    renewalView.setOnClickListener(null);
    renewalView = null;
  }
}
