/*
 * Help-centre menu in which each row click opens one of four screens and the back button finishes
 * the activity. All navigation goes through onViewClick, which picks the target activity class by
 * view id and starts it once after the switch.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.HelpCentreView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.HelpCentrePresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;

public class HelpCentreActivity extends BaseActivity implements HelpCentreView {

    @BindView(R.id.tv_title_center)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpcentre;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected HelpCentrePresenter newPresenter() {
        return new HelpCentrePresenter();
    }

    /**
     * Back is listed here too, so it shares the switch instead of having a separate handler.
     */
    @OnClick({R.id.rela_back, R.id.activity_helpCentre_rlGuide,
            R.id.activity_helpCentre_rlContactUs, R.id.activity_helpCentre_rlCert,
            R.id.activity_helpCentre_rlProblem})
    public void onViewClick(View v) {
        // Cases that navigate only set intent and break, while back and unknown ids return early,
        // so startActivity is never called with null.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rela_back:
                finish();
                return;
            case R.id.activity_helpCentre_rlGuide:
                //使用指南，使用用户协议界面
                intent = new Intent(context, UserAgreementActivity.class);
                break;
            case R.id.activity_helpCentre_rlContactUs:
                intent = new Intent(context, ContactUsActivity.class);
                break;
            case R.id.activity_helpCentre_rlCert:
                intent = new Intent(context, AboutCertActivity.class);
                break;
            case R.id.activity_helpCentre_rlProblem:
                intent = new Intent(context, ProblemActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        title.setText("帮助中心");
    }

}
