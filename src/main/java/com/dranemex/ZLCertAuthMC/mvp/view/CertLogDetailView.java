package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.CertLogDetailsBeans;

/**
 * 证书日志详情
 */
public interface CertLogDetailView extends IBaseView {

    void onLogDetailResult(CertLogDetailsBeans logDetail);
}
