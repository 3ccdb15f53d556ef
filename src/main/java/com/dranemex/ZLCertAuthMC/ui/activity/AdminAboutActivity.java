package com.dranemex.ZLCertAuthMC.ui.activity;

import android.widget.TextView;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.base.BasePresenter;

/**
 * 什么是管理员：说明文字
 */
public class AdminAboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_about;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title_center)).setText("什么是管理员");
        ((TextView) findViewById(R.id.tv_content)).setText("管理员是企业数字证书的管理人。管理员可以切换所管理的公司，查看公司未安装和已安装的证书，"
                + "修改证书的安装人信息，启用或禁用证书、设置证书的授权范围并查看证书日志，还可以添加或删除本公司的其他管理员。"
                + "如需成为管理员，请联系本公司已有的管理员添加您的手机号。");
        findViewById(R.id.rela_back).setOnClickListener(v -> finish());
    }
}
