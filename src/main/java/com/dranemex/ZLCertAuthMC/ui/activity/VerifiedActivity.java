/*
 * Real-name verification screen. It titles the page and takes a MyCertsBeans.DataBean passed under
 * the "bean" extra. It has two click targets: one closes the page, the other reads the trimmed
 * name and card-number inputs.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.mvp.contract.VerifiedView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MyCertsBeans;
import com.dranemex.ZLCertAuthMC.mvp.presenter.VerifiedPresenter;

public class VerifiedActivity extends BaseActivity implements VerifiedView {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_user_cardnum)
    EditText editUserCardnum;

    /**
     * Certificate passed by the caller. getSerializableExtra returns null when no "bean" extra was
     * supplied, and the cast keeps that null.
     */
    private MyCertsBeans.DataBean cert;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verified;
    }

    @Override
    protected BasePresenter createPresenter() {

        return initPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rela_back, R.id.button_switch_cert})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            case R.id.button_switch_cert://切换证书

                // trim strips leading and trailing whitespace, so input made only of spaces
                // becomes an empty string.
                String userName = editUserName.getText().toString().trim();
                String usercard = editUserCardnum.getText().toString().trim();

                break;
        }
    }

    @Override
    protected void initViews() {
        tvTitleCenter.setText("实名认证");
        Intent intent = getIntent();
        cert = (MyCertsBeans.DataBean) intent.getSerializableExtra("bean");

    }

    protected VerifiedPresenter initPresenter() {
        return new VerifiedPresenter();
    }

}
