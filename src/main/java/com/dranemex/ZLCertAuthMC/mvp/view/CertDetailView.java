package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SelectCertScanBeans;
import com.zl.zlcalib.beans.InstalledCertBean;

/**
 * 扫码后选择证书：扫码请求内容和可用的已安装证书
 */
public interface CertDetailView extends IBaseView {

    void onSelectCertScan(SelectCertScanBeans selectCertScanBeans);

    void onInstalledCertChecked(InstalledCertBean installedCertBeans);
}
