package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.CertLogChildListBeans;
import com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.async.AsyncExpandableListView;
import com.zl.zlcalib.beans.InstalledCertBean;

import java.lang.ref.WeakReference;

/**
 * 证书日志：按证书分组
 */
public interface CertLogView extends IBaseView {

    void onChildLogsLoaded(CertLogChildListBeans result, WeakReference<AsyncExpandableListView<InstalledCertBean.DataBean, CertLogChildListBeans.DataBean>> listReference, int groupPosition);

    void onCertListLoaded(InstalledCertBean result);

    void onMoreCertListLoaded(InstalledCertBean result);
}
