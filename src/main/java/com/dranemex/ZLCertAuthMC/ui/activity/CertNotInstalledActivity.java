/*
 * Shows the current user's certificates that are not yet installed, and reloads the list on
 * pull-down, on the title's right button and on every resume. Each refresh runs loadCertList. Only
 * when the network is up, it asks CertNotInstalledPresenter for the list, using the request map
 * built once in initViews. The presenter answers through showCertList, which hands the rows to the
 * adapter. Tapping a row opens CertInfoActivity with that row's object as the "bean" extra.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.CertNotInstalledView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.CertNotInstalledPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.api.RefreshKernel;
import com.dranemex.ZLCertAuthMC.ui.adapter.CertNotInstalledAdapter;
import com.dranemex.ZLCertAuthMC.utils.SessionUtils;
import com.dranemex.ZLCertAuthMC.view.MyScrollView;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.beans.OrderListBean;
import com.zl.zlcalib.util.AppNetworkMgr;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class CertNotInstalledActivity extends BaseActivity<CertNotInstalledPresenter> implements OnItemClickListener, CertNotInstalledView {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rela_back)
    RelativeLayout relaBack;
    @BindView(R.id.recyclerview_cert)
    RecyclerView recyclerviewCert;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;

    private CertNotInstalledAdapter certAdapter;
    private int position = -1;
    /**
     * Request parameters shared by every refresh. They are filled once in initViews, so the user
     * id and selected company code are the values read when the screen was created, not at each
     * request.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert_notinstalled;
    }

    /**
     * Returns the concrete presenter type. loadCertList later casts the base presenter field back
     * to CertNotInstalledPresenter, so the two must stay the same class.
     */
    protected CertNotInstalledPresenter initPresenter() {
        return new CertNotInstalledPresenter();
    }

    @Override
    protected CertNotInstalledPresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected void initViews() {
        initRefreshLayout();
        tvTitleRight.setText("刷新");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("未安装证书");
        params.put("user_id", UserUtils.getUserId());
        params.put("qiYe_code", UserUtils.getSelectedCompanyCode());
        params.put("business_type", "1");
        params.put("factory_type", Config.factory_type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerviewCert.setLayoutManager(linearLayoutManager);
        certAdapter = new CertNotInstalledAdapter(R.layout.item_cert_notinstalled);
        recyclerviewCert.setAdapter(certAdapter);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_nodate, null);
        certAdapter.setEmptyView(view);
        recyclerviewCert.setAdapter(certAdapter);
        certAdapter.setOnItemClickListener(this);
    }

    /**
     * Back closes the screen. The right title text ("刷新") calls autoRefresh, which reaches
     * loadCertList through the same refresh listener as a pull-down.
     */
    @OnClick({R.id.rela_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
            case R.id.tv_title_right:
                mRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Intent intent = new Intent(context, CertInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", certAdapter.getData().get(i));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen comes to the front, including right after initViews, so
        // returning from CertInfoActivity always fetches a fresh list.
        super.onResume();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Only configures the refresh layout. Pull-to-refresh is on, while load-more and its auto
     * trigger are off, so the list is always fetched whole. Every refresh, manual or automatic,
     * ends in loadCertList.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setEnableFooterTranslationContent(true);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(kernel -> loadCertList(kernel));
    }


    /**
     * 加载证书列表
     */
    private void loadCertList(RefreshKernel kernel) {
        // With no connection no request is made and the refresh ends; the connection check itself
        // shows the offline message. The refresh layout itself is passed to the presenter together
        // with params.
        if (AppNetworkMgr.isNetworkConnected(context)) {
            presenter.requestCertList(params, mRefreshLayout);
        } else {
            kernel.finishRefresh();
        }
    }

    @Override
    public void showCertList(OrderListBean orderListBean) {
        if (orderListBean.getCode() == Config.SUCCESS) {
            if (orderListBean.getData() != null && orderListBean.getData().size() > 0) {
                if (orderListBean.getData().size() > 0) {
                    certAdapter.setNewData(orderListBean.getData());
                } else {
                    ToastUtils.getInstance().showToast("无更多证书");
                }
            } else {
                certAdapter.setNewData(orderListBean.getData());
                ToastUtils.getInstance().showToast("无更多证书");
            }
        } else if (orderListBean.getCode() == 1033) {
            SessionUtils.handleSessionExpired(this);
        }
    }
}
