package com.dranemex.ZLCertAuthMC.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.application.AppConfig;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;

/**
 * 关于我们：标题和服务器上的关于我们网页
 */
public class AboutUsActivity extends BaseActivity {

    protected String getTitleText() {
        return "关于我们";
    }

    protected String getUrl() {
        return AppConfig.CA_CONFIG + "page/about_us";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title_center)).setText(getTitleText());
        findViewById(R.id.rela_back).setOnClickListener(v -> finish());
        AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.linear_web), new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }
}
