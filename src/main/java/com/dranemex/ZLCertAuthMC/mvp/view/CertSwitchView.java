package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.zl.zlcalib.beans.EasyResultBean;

/**
 * 证书授权范围与启用状态页面
 */
public interface CertSwitchView extends IBaseView {
    /**
     * 修改授权范围和启用状态的结果
     */
    void showSwitchResult(EasyResultBean resultBean);
}
