/*
 * Binds five CertHomeActivity views to fields and routes clicks on seven views to the single
 * onViewClicked method, which switches on the view id. The clickable views have no activity
 * fields, so this class holds them itself. unbind clears the fields, detaches every listener, and
 * throws if the binding was already cleared.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;

public class CertHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private CertHomeActivity target;

  /**
   * These seven view references exist only so unbind can remove their listeners.
   */
  private View relaBackView;

  private View companySwitchView;

  private View certNoInstallView;

  private View certInstalledView;

  private View certAdminInfoView;

  private View text1View;

  private View text2View;

  public CertHomeActivity_ViewBinding(final CertHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws during construction, with a message naming the
    // field.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.imageCertCompanyAvatar = Utils.findRequiredViewAsType(source, R.id.image_cert_company_avatar, "field 'imageCertCompanyAvatar'", ImageView.class);
    target.tvCertCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_cert_company_name, "field 'tvCertCompanyName'", TextView.class);
    target.layoutNoadmin = Utils.findRequiredViewAsType(source, R.id.layout_noadmin, "field 'layoutNoadmin'", LinearLayout.class);
    target.layoutAdmin = Utils.findRequiredViewAsType(source, R.id.layout_admin, "field 'layoutAdmin'", LinearLayout.class);
    // Each clickable view gets its own debouncing listener that forwards to onViewClicked. The
    // description names that method in any lookup error.
    view = Utils.findRequiredView(source, R.id.rela_back, "method 'onViewClicked'");
    relaBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_company_switch, "method 'onViewClicked'");
    companySwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cert_no_install, "method 'onViewClicked'");
    certNoInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cert_installed, "method 'onViewClicked'");
    certInstalledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cert_admin_info, "method 'onViewClicked'");
    certAdminInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "method 'onViewClicked'");
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "method 'onViewClicked'");
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the method clear the activity's fields
    // after the binding is marked cleared.
    CertHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.imageCertCompanyAvatar = null;
    target.tvCertCompanyName = null;
    target.layoutNoadmin = null;
    target.layoutAdmin = null;

    // The anonymous listeners hold the activity, so removing them stops these views from keeping
    // it reachable after unbind.
    relaBackView.setOnClickListener(null);
    relaBackView = null;
    companySwitchView.setOnClickListener(null);
    companySwitchView = null;
    certNoInstallView.setOnClickListener(null);
    certNoInstallView = null;
    certInstalledView.setOnClickListener(null);
    certInstalledView = null;
    certAdminInfoView.setOnClickListener(null);
    certAdminInfoView = null;
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
  }
}
