package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.zl.zlcalib.beans.OrderListBean;

/**
 * 公司未安装证书页面
 */
public interface CertNotInstalledView extends IBaseView {
    /**
     * 未安装的证书(订单)列表
     */
    void showCertList(OrderListBean orderListBean);
}
