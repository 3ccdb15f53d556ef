/*
 * Shows a scanned certificate request in two callback stages. initViews reads the RQCBeans passed
 * in the launching intent and asks the presenter to check the scan by url and guid. A successful
 * onSelectCertScan stores the returned message, title and type fields and requests the user's
 * installed certificates. onInstalledCertChecked then has the presenter fill the list adapter from
 * those certificates and the scan data stored in the first stage.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.CertDetailView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.CertDetailPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.RQCBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SelectCertScanBeans;
import com.dranemex.ZLCertAuthMC.ui.adapter.CertRvAdapter;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class CertActivity extends BaseActivity<CertDetailPresenter> implements CertDetailView {
  @BindView(R.id.tv_title_center)
  TextView title;
  @BindView(R.id.activity_cert_recyclerView)
  RecyclerView recyclerView;
  private String url;
  private String guid;
  private CertRvAdapter adapter;
  private String certTypeName;
  private String message;
  private String certTitle;
  private int certType;
  private String rqcBeansJson;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_cert;
  }

  @Override
  protected CertDetailPresenter createPresenter() {
    return newPresenter();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // When the presenter returns false, the key is reported as unhandled and super.onKeyDown is
    // skipped, so default handling such as finishing on back does not run from here.
    if (!presenter.onKeyDown(keyCode, event)) return false;
    return super.onKeyDown(keyCode, event);
  }

  @OnClick({R.id.rela_back})
  public void onViewClick(View view) {
    if (view.getId() == R.id.rela_back) {
      finish();
    }
  }

  @Override
  protected void initViews() {
    title.setText("证书");
    // The launching intent must carry a serializable "rqcBeans" extra. Without it rqcBeans is null
    // and getUrl below throws.
    RQCBeans rqcBeans = (RQCBeans) getIntent().getSerializableExtra("rqcBeans");
    Gson gson = new Gson();
    // The whole request is kept as JSON so it can be handed to bindScanData later.
    rqcBeansJson = gson.toJson(rqcBeans);
    url = rqcBeans.getUrl();
    guid = rqcBeans.getGuid();
    Map<String, String> map = new HashMap<>();
    map.put("url", url);
    map.put("guid", guid);
    presenter.selectCertScan(map, this);
    presenter.initRecyclerView(recyclerView, context);

    adapter = new CertRvAdapter(context);
    recyclerView.setAdapter(adapter);
  }

  private void loadCertList() {
    Map<String, String> params = new HashMap<>();
    params.put("user_id", UserUtils.getUserId());
    params.put("owner", "2");
    params.put("api_token", UserUtils.getApiToken());
    params.put("page", "1");
    // Page 1 with a page size of Integer.MAX_VALUE (2147483647) asks for every installed
    // certificate in a single response.
    params.put("page_size", String.valueOf(Integer.MAX_VALUE));
    params.put("factory_type", Config.factory_type);
    presenter.queryInstalledCerts(params);
  }

  protected CertDetailPresenter newPresenter() {
    return new CertDetailPresenter();
  }

  @Override
  public void onSelectCertScan(SelectCertScanBeans selectCertScanBeans) {
    int code = selectCertScanBeans.getCode();
    if (code == Config.SUCCESS) {
      message = selectCertScanBeans.getData().getMessage();
      certTitle = selectCertScanBeans.getData().getTitle();
      certTypeName = selectCertScanBeans.getData().getType();
      certType = selectCertScanBeans.getData().getCertType();
      loadCertList();
    } else {
      presenter.showScanError(selectCertScanBeans.getMsg(), context);
    }
  }

  @Override
  public void onInstalledCertChecked(InstalledCertBean installedCertBeans) {

    int code = installedCertBeans.getCode();
    if (code == Config.SUCCESS) {
      presenter.showInstalledCerts(adapter, context, installedCertBeans, certType, message,
        certTypeName);
      presenter.bindScanData(adapter, context, url, guid, certTypeName, message, certTitle, rqcBeansJson);
    } else {
      ToastUtils.getInstance().showToast(installedCertBeans.getMsg());
    }
  }

}
