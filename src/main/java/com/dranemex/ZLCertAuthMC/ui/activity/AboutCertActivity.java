package com.dranemex.ZLCertAuthMC.ui.activity;

import com.dranemex.ZLCertAuthMC.application.AppConfig;

/**
 * 关于证书：标题和服务器上的关于证书网页
 */
public class AboutCertActivity extends AboutUsActivity {

    @Override
    protected String getTitleText() {
        return "关于证书";
    }

    @Override
    protected String getUrl() {
        return AppConfig.CA_CONFIG + "page/about_cert";
    }
}
