package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.CertLogDetailView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.CertLogDetailsBeans;

import java.util.Map;

/**
 * 证书日志详情
 */
public class CertLogDetailPresenter extends BasePresenter<CertLogDetailView> {

    public void loadLogDetail(Map<String, String> params) {
        ApiRequest.post(this, null, "api/cert/log/detail", params, CertLogDetailsBeans.class, bean -> view.onLogDetailResult(bean));
    }
}
