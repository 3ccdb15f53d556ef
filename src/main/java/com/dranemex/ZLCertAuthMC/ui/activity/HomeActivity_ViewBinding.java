/*
 * Wires HomeActivity's layout to its fields and click handler. The constructor finds each view by
 * id in source, assigns typed views to the activity's fields, and gives each clickable view a
 * debounced listener that calls onViewClick. Each view with a listener is also kept in a field of
 * this class. That field is the only way unbind can reach linear_per_info, because the activity
 * has no field for it. unbind clears the activity's fields and the listeners in one pass and may
 * run only once.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.view.DragLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null first in unbind; a null value marks the bindings as
   * cleared.
   */
  private HomeActivity target;

  /**
   * Each view field below holds a view that received a click listener, kept so unbind can remove
   * that listener after the activity's own fields are set to null.
   */
  private View viewHomeMyCert;

  private View viewHomeLicenseManage;

  private View viewHomeCertLog;

  private View viewHomeMessage;

  private View viewHomeSettings;

  private View viewHomeOpenSide;

  private View viewHomeHelpCenter;

  private View viewLinLicenseManage;

  private View viewLinearMyCert;

  private View viewLinearCertLog;

  private View viewLinLockMessage;

  private View viewLinearMessageDetail;

  private View viewHomeHandBid;

  private View viewButtonScan;

  private View viewLinearPerInfo;

  /**
   * Every id must exist in source; construction stops with an exception at the first one that is
   * missing or has the wrong type.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is not a DragLayout, and
    // the quoted text names the field in that message.
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'homeLayout'", DragLayout.class);
    target.imgvHomeHead = Utils.findRequiredViewAsType(source, R.id.imgv_home_head, "field 'imgvHomeHead'", ImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvHomePhone = Utils.findRequiredViewAsType(source, R.id.tv_home_phone, "field 'tvHomePhone'", TextView.class);
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.home_my_cert, "field 'homeMyCert' and method 'onViewClick'");
    // castView fails with a message naming homeMyCert if the layout holds something other than a
    // LinearLayout under this id.
    target.homeMyCert = Utils.castView(view, R.id.home_my_cert, "field 'homeMyCert'", LinearLayout.class);
    viewHomeMyCert = view;
    // Clicks on any debounced view are dropped until the re-enable task posted by the last
    // accepted click runs, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_license_manage, "field 'homeLicenseManage' and method 'onViewClick'");
    target.homeLicenseManage = Utils.castView(view, R.id.home_license_manage, "field 'homeLicenseManage'", LinearLayout.class);
    viewHomeLicenseManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_cert_log, "field 'homeCertLog' and method 'onViewClick'");
    target.homeCertLog = Utils.castView(view, R.id.home_cert_log, "field 'homeCertLog'", LinearLayout.class);
    viewHomeCertLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message, "field 'homeMessage' and method 'onViewClick'");
    target.homeMessage = Utils.castView(view, R.id.home_message, "field 'homeMessage'", LinearLayout.class);
    viewHomeMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_settings, "field 'homeSettings' and method 'onViewClick'");
    target.homeSettings = Utils.castView(view, R.id.home_settings, "field 'homeSettings'", LinearLayout.class);
    viewHomeSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_home_open_side, "field 'imgvHomeOpenSide' and method 'onViewClick'");
    target.imgvHomeOpenSide = Utils.castView(view, R.id.imgv_home_open_side, "field 'imgvHomeOpenSide'", ImageView.class);
    viewHomeOpenSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_home_help_center, "field 'imgvHomeHelpCenter' and method 'onViewClick'");
    target.imgvHomeHelpCenter = Utils.castView(view, R.id.imgv_home_help_center, "field 'imgvHomeHelpCenter'", ImageView.class);
    viewHomeHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_license_manage, "field 'linLicenseManage' and method 'onViewClick'");
    target.linLicenseManage = Utils.castView(view, R.id.lin_license_manage, "field 'linLicenseManage'", LinearLayout.class);
    viewLinLicenseManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_cert, "field 'linearMyCert' and method 'onViewClick'");
    target.linearMyCert = Utils.castView(view, R.id.linear_my_cert, "field 'linearMyCert'", LinearLayout.class);
    viewLinearMyCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Display-only views like this count label are only looked up and cast; they get no listener
    // and no tracking field.
    target.tvMyCertNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_cert_number, "field 'tvMyCertNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_cert_log, "field 'linearCertLog' and method 'onViewClick'");
    target.linearCertLog = Utils.castView(view, R.id.linear_cert_log, "field 'linearCertLog'", LinearLayout.class);
    viewLinearCertLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCertLogNumber = Utils.findRequiredViewAsType(source, R.id.tv_cert_log_number, "field 'tvCertLogNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_lock_message, "field 'linLockMessage' and method 'onViewClick'");
    target.linLockMessage = Utils.castView(view, R.id.lin_lock_message, "field 'linLockMessage'", LinearLayout.class);
    viewLinLockMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_message_detail, "field 'linMessageDetail' and method 'onViewClick'");
    target.linMessageDetail = Utils.castView(view, R.id.linear_message_detail, "field 'linMessageDetail'", LinearLayout.class);
    viewLinearMessageDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The message type icon and the unread mark are display-only, so they get activity fields but
    // no listener.
    target.imgv_message_type = Utils.findRequiredViewAsType(source, R.id.imgv_message_type, "field 'imgv_message_type'", ImageView.class);
    target.imgv_message_deal = Utils.findRequiredViewAsType(source, R.id.imgv_message_deal, "field 'imgv_message_deal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_hand_bid, "field 'handBidlayout' and method 'onViewClick'");
    target.handBidlayout = Utils.castView(view, R.id.home_hand_bid, "field 'handBidlayout'", LinearLayout.class);
    viewHomeHandBid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvMessageDuration = Utils.findRequiredViewAsType(source, R.id.tv_message_duration, "field 'tvMessageDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_scan, "field 'buttonScan' and method 'onViewClick'");
    // buttonScan is declared as a RelativeLayout, so this cast checks that type instead of
    // LinearLayout.
    target.buttonScan = Utils.castView(view, R.id.button_scan, "field 'buttonScan'", RelativeLayout.class);
    viewButtonScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This view is bound only for its click; HomeActivity has no field for it, so
    // viewLinearPerInfo is the only place it is held.
    view = Utils.findRequiredView(source, R.id.linear_per_info, "method 'onViewClick'");
    viewLinearPerInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after this.target is set
    // to null.
    HomeActivity target = this.target;
    // A second call to unbind stops here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null lets these views be collected even if the activity
    // object lives on.
    target.homeLayout = null;
    target.imgvHomeHead = null;
    target.tvHomeName = null;
    target.tvHomePhone = null;
    target.homeMyCert = null;
    target.homeLicenseManage = null;
    target.homeCertLog = null;
    target.homeMessage = null;
    target.homeSettings = null;
    target.imgvHomeOpenSide = null;
    target.imgvHomeHelpCenter = null;
    target.linLicenseManage = null;
    target.linearMyCert = null;
    target.tvMyCertNumber = null;
    target.linearCertLog = null;
    target.tvCertLogNumber = null;
    target.linLockMessage = null;
    target.linMessageDetail = null;
    target.imgv_message_type = null;
    target.imgv_message_deal = null;
    target.handBidlayout = null;
    target.tvMessageContent = null;
    target.tvMessageDuration = null;
    target.buttonScan = null;

    // Each anonymous listener captured the activity as target, so removing it breaks the view's
    // link back to the activity.
    viewHomeMyCert.setOnClickListener(null);
    viewHomeMyCert = null;
    viewHomeLicenseManage.setOnClickListener(null);
    viewHomeLicenseManage = null;
    viewHomeCertLog.setOnClickListener(null);
    viewHomeCertLog = null;
    viewHomeMessage.setOnClickListener(null);
    viewHomeMessage = null;
    viewHomeSettings.setOnClickListener(null);
    viewHomeSettings = null;
    viewHomeOpenSide.setOnClickListener(null);
    viewHomeOpenSide = null;
    viewHomeHelpCenter.setOnClickListener(null);
    viewHomeHelpCenter = null;
    viewLinLicenseManage.setOnClickListener(null);
    viewLinLicenseManage = null;
    viewLinearMyCert.setOnClickListener(null);
    viewLinearMyCert = null;
    viewLinearCertLog.setOnClickListener(null);
    viewLinearCertLog = null;
    viewLinLockMessage.setOnClickListener(null);
    viewLinLockMessage = null;
    viewLinearMessageDetail.setOnClickListener(null);
    viewLinearMessageDetail = null;
    viewHomeHandBid.setOnClickListener(null);
    viewHomeHandBid = null;
    viewButtonScan.setOnClickListener(null);
    viewButtonScan = null;
    // This listener has no matching activity field to clear above, so the tracking field is the
    // only handle to remove it.
    viewLinearPerInfo.setOnClickListener(null);
    viewLinearPerInfo = null;
  }
}
