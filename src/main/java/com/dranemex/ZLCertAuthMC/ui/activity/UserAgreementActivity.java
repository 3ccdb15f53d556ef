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
import com.just.agentweb.c;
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

        c.c(context);
        // The web view is added to linearLayout with LayoutParams(-1, -1), which is MATCH_PARENT
        // for width and height, so it fills the container. The chain ends by loading the agreement
        // address.
        AgentWeb.a(this)
                .a(linearLayout, new LinearLayout.LayoutParams(-1, -1))
                .a()
                .a()
                .a()
                .a(AppConfig.AGREENMENTURL);

    }


    protected UserAgreementPresenter initPresenter() {
        return new UserAgreementPresenter();
    }

}
