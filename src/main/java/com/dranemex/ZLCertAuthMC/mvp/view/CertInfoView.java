package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.zl.zlcalib.beans.EasyResultBean;

/**
 * 未安装证书(订单)的信息页面
 */
public interface CertInfoView extends IBaseView {
    /**
     * 修改安装人信息的结果
     */
    void onUpdateResult(EasyResultBean resultBean);
}
