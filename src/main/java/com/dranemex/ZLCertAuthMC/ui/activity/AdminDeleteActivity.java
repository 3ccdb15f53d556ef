package com.dranemex.ZLCertAuthMC.ui.activity;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.mvp.presenter.AdminListPresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.AdminListView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetAdminListBean;
import com.dranemex.ZLCertAuthMC.ui.adapter.AdminListAdapter;
import com.dranemex.ZLCertAuthMC.utils.SessionUtils;
import com.zl.zlcalib.beans.EasyResultBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

/**
 * 删除管理员：列出所选公司的全部管理员，点击一行确认后删除，删除后重新加载列表
 */
public class AdminDeleteActivity extends BaseActivity<AdminListPresenter> implements AdminListView {
    private final Map<String, String> params = new HashMap<>();
    private MyRefreshLayout refreshLayout;
    private AdminListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_delete;
    }

    @Override
    protected AdminListPresenter createPresenter() {
        return new AdminListPresenter();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title_center)).setText("删除管理员");
        findViewById(R.id.rela_back).setOnClickListener(v -> finish());
        params.put("user_id", UserUtils.getUserId());
        params.put("company_code", UserUtils.getSelectedCompanyCode());
        params.put("page", "1");
        params.put("page_size", "" + Integer.MAX_VALUE);

        RecyclerView recyclerView = findViewById(R.id.recyclerview_admin);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdminListAdapter(R.layout.item_admin_delete);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> confirmDelete(adapter.getData().get(position)));

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(kernel -> presenter.getAdminList(params, refreshLayout));
        refreshLayout.autoRefresh();
    }

    private void confirmDelete(GetAdminListBean.DataBean admin) {
        new AlertDialog.Builder(context)
                .setMessage("确定删除管理员" + admin.getPhone() + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserUtils.getUserId());
                    map.put("phone_num", admin.getPhone());
                    presenter.deleteAdmin(map, context);
                })
                .show();
    }

    @Override
    public void showAdminList(GetAdminListBean bean) {
        if (bean.getCode() == Config.SUCCESS) {
            adapter.setNewData(bean.getData());
        } else if (bean.getCode() == 1033) {
            SessionUtils.handleSessionExpired(this);
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }

    @Override
    public void onDeleteAdminResult(EasyResultBean bean) {
        if (bean.getCode() == Config.SUCCESS) {
            ToastUtils.getInstance().showToast("删除成功");
            refreshLayout.autoRefresh();
        } else if (bean.getCode() == 1033) {
            SessionUtils.handleSessionExpired(this);
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }
}
