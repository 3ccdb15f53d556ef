/*
 * Shows a page titled for certificate management and makes the right title icon visible. Of the
 * four views wired to onViewClicked, only the back area has an effect: it finishes the activity.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.NoAdminView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.NoAdminPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;

public class NoAdminActivity extends BaseActivity<NoAdminPresenter> implements NoAdminView {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_admin;
    }

    @Override
    protected NoAdminPresenter createPresenter() {
        return new NoAdminPresenter();
    }

    @Override
    protected void initViews() {
        // Forces the icon visible on every start, whatever the layout's own setting.
        imageTitleRight.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("证书管理");
    }

    @OnClick({R.id.image_title_right, R.id.text1,R.id.text2,R.id.rela_back})
    public void onViewClicked(View view) {
        // Only the back area has a case here, so clicks on the icon, text1 and text2 pass through
        // without effect.
        switch (view.getId()){
            case R.id.rela_back:
                finish();
                break;
        }
    }
}
