package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.CertInstalledView;
import com.zl.zlcalib.beans.EasyResultBean;
import com.zl.zlcalib.beans.InstalledCertBean;

import java.util.Map;

/**
 * 所选公司已安装的证书,及证书的启用/禁用
 */
public class CertInstalledPresenter extends BasePresenter<CertInstalledView> {

    public void loadInstalledCerts(Map<String, String> params) {
        ApiRequest.post(this, null, "api/company/cert/list", params, InstalledCertBean.class,
                bean -> view.onCertListResult(bean), null, true);
    }

    public void updateUseStatus(Map<String, String> params, Context context) {
        ApiRequest.post(this, context, CertSwitchPresenter.GRANT_UPDATE, params, EasyResultBean.class,
                bean -> view.onUpdateStatusResult(bean), null, true);
    }

    public void initRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
