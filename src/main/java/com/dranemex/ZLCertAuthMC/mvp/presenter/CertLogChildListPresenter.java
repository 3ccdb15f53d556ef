package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.mvp.view.CertLogChildListView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.CertLogChildListBeans;

import java.util.Map;

/**
 * 一张证书的日志：第一页与下一页
 */
public class CertLogChildListPresenter extends BasePresenter<CertLogChildListView> {

    public void loadPage(Map<String, String> params, MyRefreshLayout refreshLayout) {
        ApiRequest.post(this, null, "api/cert/log/list", params, CertLogChildListBeans.class, bean -> view.showCertLogs(bean),
                refreshLayout::finishRefresh);
    }

    public void loadMorePage(Map<String, String> params) {
        ApiRequest.post(this, null, "api/cert/log/list", params, CertLogChildListBeans.class, bean -> view.appendCertLogs(bean));
    }
}
