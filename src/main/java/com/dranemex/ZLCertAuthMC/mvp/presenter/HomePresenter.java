package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.MainView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.LogAndCertNumBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MessagesBeans;
import com.dranemex.ZLCertAuthMC.ui.activity.RQCActivity;
import com.zl.zlcalib.beans.InstalledCertBean;

import java.util.Map;

/**
 * 首页：最新消息、已安装证书、证书数和日志数，扫一扫
 */
public class HomePresenter extends BasePresenter<MainView> {

    public void requestMessages(Map<String, String> map) {
        ApiRequest.post(this, null, "api/message/list", map, MessagesBeans.class, bean -> view.showLatestMessage(bean));
    }

    public void requestInstalledCerts(Map<String, String> map) {
        ApiRequest.post(this, null, "api/cert/installed", map, InstalledCertBean.class, bean -> view.saveInstalledCerts(bean));
    }

    public void requestLogAndCertNum(Map<String, String> map) {
        ApiRequest.post(this, null, "api/user/home/count", map, LogAndCertNumBeans.class, bean -> view.showLogAndCertNum(bean));
    }

    public void startScan(Activity activity) {
        activity.startActivity(new Intent(activity, RQCActivity.class));
    }
}
