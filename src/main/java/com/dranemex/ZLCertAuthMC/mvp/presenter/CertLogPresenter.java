package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.mvp.view.CertLogView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.CertLogChildListBeans;
import com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.async.AsyncExpandableListView;
import com.zl.zlcalib.beans.InstalledCertBean;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 证书日志：已安装证书分页作为分组，展开分组时加载该证书的日志
 */
public class CertLogPresenter extends BasePresenter<CertLogView> {

    public void getCertList(Map<String, String> map, MyRefreshLayout refreshLayout) {
        ApiRequest.post(this, null, "api/cert/installed", map, InstalledCertBean.class, bean -> view.onCertListLoaded(bean),
                refreshLayout::finishRefresh);
    }

    public void getMoreCertList(Map<String, String> map) {
        ApiRequest.post(this, null, "api/cert/installed", map, InstalledCertBean.class, bean -> view.onMoreCertListLoaded(bean));
    }

    public void getCertLogs(Map<String, String> map, Context context, ProgressBar progressBar,
                            WeakReference<AsyncExpandableListView<InstalledCertBean.DataBean, CertLogChildListBeans.DataBean>> listRef,
                            int groupPosition) {
        // progressBar is null when the group's header was not laid out at the time of the request
        // done runs before every answer and after an error, so it alone hides the progress bar
        ApiRequest.post(this, null, "api/cert/log/list", map, CertLogChildListBeans.class,
                bean -> view.onChildLogsLoaded(bean, listRef, groupPosition), () -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
