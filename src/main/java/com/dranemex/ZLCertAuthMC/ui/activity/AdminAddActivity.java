package com.dranemex.ZLCertAuthMC.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.mvp.presenter.AdminListPresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.AdminListView;
import com.dranemex.ZLCertAuthMC.utils.SessionUtils;
import com.zl.zlcalib.beans.EasyResultBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

/**
 * 添加管理员：输入手机号，添加为所选公司的管理员，成功后返回管理员信息页
 */
public class AdminAddActivity extends BaseActivity<AdminListPresenter> implements AdminListView {
    private EditText edtPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_add;
    }

    @Override
    protected AdminListPresenter createPresenter() {
        return new AdminListPresenter();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title_center)).setText("添加管理员");
        findViewById(R.id.rela_back).setOnClickListener(v -> finish());
        edtPhone = findViewById(R.id.edt_phone);
        findViewById(R.id.btn_add).setOnClickListener(v -> {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", UserUtils.getUserId());
            params.put("phone_num", edtPhone.getText().toString().trim());
            presenter.addAdmin(params, context);
        });
    }

    @Override
    public void onAddAdminResult(EasyResultBean bean) {
        if (bean.getCode() == Config.SUCCESS) {
            ToastUtils.getInstance().showToast("添加成功");
            finish();
        } else if (bean.getCode() == 1033) {
            SessionUtils.handleSessionExpired(this);
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }
}
