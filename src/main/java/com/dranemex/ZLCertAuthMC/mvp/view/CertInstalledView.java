package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.zl.zlcalib.beans.EasyResultBean;
import com.zl.zlcalib.beans.InstalledCertBean;

/**
 * 公司已安装证书页面
 */
public interface CertInstalledView extends IBaseView {
    /**
     * 启用/禁用证书的结果
     */
    void onUpdateStatusResult(EasyResultBean resultBean);

    /**
     * 公司已安装的证书列表
     */
    void onCertListResult(InstalledCertBean cetList);
}
