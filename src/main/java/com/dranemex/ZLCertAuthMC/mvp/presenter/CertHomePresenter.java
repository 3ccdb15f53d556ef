package com.dranemex.ZLCertAuthMC.mvp.presenter;


import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.CertHomeView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetComListBean;

import java.util.Map;

/**
 * 证书管理首页:查询用户可管理的公司
 */
public class CertHomePresenter extends BasePresenter<CertHomeView> {

    static final String COMPANY_LIST = "api/company/list";

    public void getComList(Map<String, String> params) {
        ApiRequest.post(this, null, COMPANY_LIST, params, GetComListBean.class, bean -> view.onComListLoaded(bean));
    }
}
