package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.mvp.view.CertNotInstalledView;
import com.zl.zlcalib.beans.OrderListBean;

import java.util.Map;

/**
 * 所选公司尚未安装的证书(订单)
 */
public class CertNotInstalledPresenter extends BasePresenter<CertNotInstalledView> {

    public void requestCertList(Map<String, String> params, MyRefreshLayout refreshLayout) {
        ApiRequest.post(this, null, "api/company/order/list", params, OrderListBean.class,
                bean -> view.showCertList(bean), refreshLayout::finishRefresh, true);
    }
}
