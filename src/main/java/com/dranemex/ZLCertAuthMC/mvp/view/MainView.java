package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LogAndCertNumBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MessagesBeans;
import com.zl.zlcalib.beans.InstalledCertBean;

/**
 * 首页
 */
public interface MainView extends IBaseView {

    void showLogAndCertNum(LogAndCertNumBeans beans);

    void showLatestMessage(MessagesBeans messagesBeans);

    void saveInstalledCerts(InstalledCertBean installedCertBean);
}
