package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetComListBean;

/**
 * 证书管理首页
 */
public interface CertHomeView extends IBaseView {
    /**
     * 用户可管理的公司列表
     */
    void onComListLoaded(GetComListBean comListBean);
}
