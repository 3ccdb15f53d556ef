/*
 * Shows a certificate's electronic seal screen. initViews sets the title, copies the "name" extra
 * into the certificate-name label and passes the "url" extra to loadBanner, which turns it into a
 * rotating image banner. Back clicks, wired by the generated binding, finish the activity.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.EleSealView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.EleSealPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.view.GlideImageLoader;
import com.zl.zlcalib.util.UtilEdt;

import java.util.ArrayList;
import java.util.List;

public class EleSealActivity extends BaseActivity implements EleSealView {

    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.tv_cert_name)
    TextView tvCertName;
    @BindView(R.id.imgv_ele_seal)
    ImageView imgvEleSeal;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Splits a comma-separated list of image URLs, so "a.png,b.png" becomes two slides;
     * String.split drops trailing empty parts, so "a.png," gives one slide. A null or empty string
     * leaves the list empty, but the banner is still configured and started.
     */
    private void loadBanner(String imgs) {
        List<String> imgUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(imgs)){
            String[] strs = imgs.split(",");
            for (int i = 0; i < strs.length; i++) {
                imgUrlList.add(strs[i]);
            }
        }

        banner.setImages(imgUrlList);
        // Each slide stays 5000 ms before the banner advances, and images are loaded through
        // GlideImageLoader.
        banner.setDelayTime(5000);
        banner.setImageLoader(new GlideImageLoader());
        banner.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ele_seal;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected EleSealPresenter newPresenter() {
        return new EleSealPresenter();
    }

    @OnClick({R.id.rela_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rela_back:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        title.setText("电子印章");
        Intent intent = getIntent();
        String certName = intent.getStringExtra("name");
        String imgUrl = intent.getStringExtra("url");

        // When the name extra is missing or empty, the label keeps whatever text the layout gives
        // it.
        if (!UtilEdt.isEmpty(certName)){
            tvCertName.setText(certName);
        }
        loadBanner(imgUrl);
    }

}
