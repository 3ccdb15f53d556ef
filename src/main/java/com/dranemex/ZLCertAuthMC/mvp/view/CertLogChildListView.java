package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.CertLogChildListBeans;

/**
 * 一张证书的全部日志
 */
public interface CertLogChildListView extends IBaseView {

    void showCertLogs(CertLogChildListBeans beans);

    void appendCertLogs(CertLogChildListBeans beans);
}
