/*
 * Home screen for certificate management that shows either an admin layout or a non-admin layout,
 * based on the flag in UserUtils. initViews builds one request map (user id, type 0, page 1, page
 * size 10), and both the automatic and the manual company-list fetch reuse it. onComListLoaded
 * takes the first company in the response as the selected one, stores it and marks the user as
 * admin. onResume redisplays that stored state each time the screen returns.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.CertHomeView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.CertHomePresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetComListBean;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

public class CertHomeActivity extends BaseActivity<CertHomePresenter> implements CertHomeView {

  @BindView(R.id.tv_title_center)
  TextView tvTitleCenter;
  @BindView(R.id.image_cert_company_avatar)
  ImageView imageCertCompanyAvatar;
  @BindView(R.id.tv_cert_company_name)
  TextView tvCertCompanyName;
  @BindView(R.id.layout_noadmin)
  LinearLayout layoutNoadmin;
  @BindView(R.id.layout_admin)
  LinearLayout layoutAdmin;

  /**
   * Filled once in initViews and reused unchanged by each company-list request.
   */
  private Map<String, String> params = new HashMap<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_cert_home;
  }

  @Override
  protected CertHomePresenter createPresenter() {
    return newPresenter();
  }

  /**
   * 界面重新显示时调用
   */
  @Override
  protected void onResume() {
    super.onResume();
    //根据是否为管理员显示管理员或一般用户界面
    if (UserUtils.isAdmin()) {
      layoutAdmin.setVisibility(View.VISIBLE);
      layoutNoadmin.setVisibility(View.GONE);
      // An empty stored name leaves the current company text in place.
      if (!TextUtils.isEmpty(UserUtils.getSelectedCompanyName())) {
        tvCertCompanyName.setText(UserUtils.getSelectedCompanyName());
      }
    } else {
      layoutAdmin.setVisibility(View.GONE);
      layoutNoadmin.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.image_company_switch, R.id.rela_back, R.id.layout_cert_no_install, R.id.layout_cert_installed,
    R.id.layout_cert_admin_info, R.id.text1, R.id.text2})
  public void onViewClicked(View view) {
    // Stays null for the back and reload cases, so only the navigation cases start an activity
    // below.
    Intent intent = null;
    switch (view.getId()) {
      case R.id.image_company_switch:
        intent = new Intent(context, SwitchCompanyActivity.class);
        break;
      case R.id.rela_back:
        finish();
        break;
      case R.id.text1:
        intent = new Intent(context, AdminAboutActivity.class);
        break;
      case R.id.layout_cert_no_install:
        intent = new Intent(context, CertNotInstalledActivity.class);
        break;
      case R.id.layout_cert_installed:
        intent = new Intent(context, CertInstalledActivity.class);
        break;
      case R.id.layout_cert_admin_info:
        intent = new Intent(context, AdminInfoActivity.class);
        break;
      case R.id.text2:
        // With no network connection this click does nothing and shows no message.
        if (AppNetworkMgr.isNetworkConnected(context)) {
          presenter.getComList(params);
        }
        break;
    }

    if (intent != null) {
      startActivity(intent);
    }
  }

  @Override
  protected void initViews() {
    tvTitleCenter.setText("证书管理");

    params.put("user_id", UserUtils.getUserId());
    params.put("type", "0");
    params.put("page", "1");
    params.put("page_size", "10");

    //当账号切换或第一次打开应用时  自动切换公司
    if ("1".equals(UserUtils.getLoginUserChanged())
      || TextUtils.isEmpty(UserUtils.getSelectedCompanyCode())) {
      if (AppNetworkMgr.isNetworkConnected(context)) {
        presenter.getComList(params);
      }
    }
  }

  protected CertHomePresenter newPresenter() {
    return new CertHomePresenter();
  }

  @Override
  public void onComListLoaded(GetComListBean comListBean) {
    int code = comListBean.getCode();
    if (code == Config.SUCCESS) {
      // The flag is reset on any success, even when the list is empty, so the next initViews
      // fetches only if no company code is stored.
      UserUtils.setLoginUserChanged("0");
      // Only the first entry is used, and only when it has a company name. For example, a response
      // whose first entry has a null name changes nothing on screen and leaves the admin flag as
      // it was.
      if (comListBean.getData() != null && comListBean.getData().size() > 0
        && comListBean.getData().get(0) != null
        && comListBean.getData().get(0).getCompany_name() != null) {
        layoutNoadmin.setVisibility(View.GONE);
        layoutAdmin.setVisibility(View.VISIBLE);
        UserUtils.setIsAdmin(true);
        tvCertCompanyName.setText(comListBean.getData().get(0).getCompany_name() + "");
        UserUtils.setSelectedCompanyCode(comListBean.getData().get(0).getCompany_code());
        UserUtils.setSelectedCompanyName(comListBean.getData().get(0).getCompany_name());
      }
    } else {
      ToastUtils.getInstance().showToast("无可用证书");
    }
  }
}
