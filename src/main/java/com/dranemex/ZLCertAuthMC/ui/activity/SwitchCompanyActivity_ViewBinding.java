/*
 * Connects SwitchCompanyActivity's five view fields to views in the inflated layout and clears
 * them again on unbind.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.view.MyScrollView;

public class SwitchCompanyActivity_ViewBinding implements Unbinder {
  private SwitchCompanyActivity target;

  /**
   * Each lookup throws with the quoted field name if the id is missing or the view has another
   * type, so a layout mismatch shows up at bind time instead of as a later null.
   */
  public SwitchCompanyActivity_ViewBinding(SwitchCompanyActivity target, View source) {
    this.target = target;

    target.relaBack = Utils.findRequiredViewAsType(source, R.id.rela_back, "field 'relaBack'", RelativeLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.recyclerviewCompany = Utils.findRequiredViewAsType(source, R.id.recyclerview_company, "field 'recyclerviewCompany'", RecyclerView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", MyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SwitchCompanyActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relaBack = null;
    target.tvTitleCenter = null;
    target.recyclerviewCompany = null;
    target.myScrollView = null;
    target.mRefreshLayout = null;
  }
}
