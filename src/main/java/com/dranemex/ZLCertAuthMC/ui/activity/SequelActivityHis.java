/*
 * Renewal history screen that sets its title and closes on the back button; the activity itself
 * creates a SequelHisPresenter but calls none of its methods.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.SequelHisView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.SequelHisPresenter;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;

public class SequelActivityHis extends BaseActivity implements SequelHisView {
    @BindView(R.id.rela_back)
    RelativeLayout back;

    @BindView(R.id.tv_title_center)
    TextView title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sequel_his;
    }

    /**
     * Declared as BasePresenter because the class extends the raw BaseActivity type; the object
     * returned is still a SequelHisPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {
        title.setText("证书续期");
    }

    protected SequelHisPresenter newPresenter() {
        return new SequelHisPresenter();
    }

    /**
     * Only rela_back is bound, so back is the only action this handler performs.
     */
    @OnClick({R.id.rela_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            default:
                break;
        }

    }


}
