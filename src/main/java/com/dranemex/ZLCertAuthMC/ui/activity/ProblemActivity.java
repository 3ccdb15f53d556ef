/*
 * Shows a titled screen whose body is the web page at AppConfig.PROBLEM_URL, loaded through
 * AgentWeb into the layout's linearLayout; the back area closes it.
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
import com.dranemex.ZLCertAuthMC.mvp.contract.ProblemView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.ProblemPresenter;
import com.dranemex.ZLCertAuthMC.application.AppConfig;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;

/*
 * 描述：常见问题界面
 * */
public class ProblemActivity extends BaseActivity implements ProblemView {
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.activity_problem_ll)
    LinearLayout linearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem;
    }

    /**
     * The presenter is created but not called anywhere in this class.
     */
    protected ProblemPresenter initPresenter() {
        return new ProblemPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    /**
     * Only the back area is bound here; the web content handles its own touches.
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
        title.setText("常见问题");
        AgentWebConfig.clearDiskCache(context);
        AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(AppConfig.PROBLEM_URL);
    }
}
