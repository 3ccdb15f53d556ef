/*
 * Shows the user agreement. It sets the title, embeds a web view in the activity's LinearLayout
 * and loads AppConfig.AGREENMENTURL into it, and the back area closes the screen.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.application.AppConfig;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.mvp.contract.UserAgreementView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.UserAgreementPresenter;

public class UserAgreementActivity extends BaseActivity implements UserAgreementView {

    @BindView(R.id.tv_title_center)
    TextView title;

    @BindView(R.id.activity_userAgreement_ll)
    LinearLayout linearLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_useragreement;
    }

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    /**
     * Only rela_back is routed here; its click ends the activity.
     */
    @OnClick({R.id.rela_back})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        title.setText("用户协议");

        AgentWebConfig.clearDiskCache(context);
        AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(AppConfig.AGREENMENTURL);

    }


    protected UserAgreementPresenter initPresenter() {
        return new UserAgreementPresenter();
    }

}
