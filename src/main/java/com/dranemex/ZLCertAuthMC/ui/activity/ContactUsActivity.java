/*
 * Contact screen: initViews only sets the title text, and the back area closes the activity
 * through onViewClick.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.ContactUsView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.ContactUsPresenter;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;

public class ContactUsActivity extends BaseActivity implements ContactUsView {

    /**
     * Bound to the id title, not the tv_title_center used by the other screens, so
     * activity_contactus must contain a view with that id.
     */
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contactus;
    }

    protected ContactUsPresenter initPresenter() {
        return new ContactUsPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected void initViews() {
        title.setText("联系我们");
    }

    @OnClick({R.id.rela_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rela_back:
                finish();
                break;
        }
    }
}
