package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.beans.OrderListBean;

/**
 * 我的证书:已安装证书与本手机号未安装的订单
 */
public interface MyCertView extends IBaseView {
    void onInstalledCertLoaded(InstalledCertBean bean);

    void onOrderListLoaded(OrderListBean bean);
}
