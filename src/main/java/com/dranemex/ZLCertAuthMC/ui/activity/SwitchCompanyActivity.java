/*
 * Shows a paged list of companies for the current user and, when one is tapped, stores its code
 * and name through UserUtils and closes. A refresh layout drives loading. An automatic refresh
 * requests page 1, and load-more requests the next page, both through SwitchCompanyPresenter using
 * the shared params map. The presenter answers through onGetCompanyList, which reads the shared
 * page counter to tell a first page from a later one. Code 1000 carries data, 1033 goes to
 * SessionUtils.handleSessionExpired, and other codes are ignored.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.contract.SwitchCompanyView;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.api.RefreshKernel;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.listener.OnRefreshLoadMoreListener;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetComListBean;
import com.dranemex.ZLCertAuthMC.mvp.presenter.SwitchCompanyPresenter;
import com.dranemex.ZLCertAuthMC.ui.adapter.CompanyListAdapter;
import com.dranemex.ZLCertAuthMC.utils.SessionUtils;
import com.dranemex.ZLCertAuthMC.view.MyScrollView;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

public class SwitchCompanyActivity extends BaseActivity<SwitchCompanyPresenter> implements SwitchCompanyView, OnItemClickListener {

    @BindView(R.id.rela_back)
    RelativeLayout relaBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.recyclerview_company)
    RecyclerView recyclerviewCompany;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout mRefreshLayout;

    /**
     * Shared by every list request: user_id, type and page_size are set once in initViews, and
     * only "page" is overwritten before each call.
     */
    private Map<String, String> params = new HashMap<>();
    private CompanyListAdapter adapter;

    /**
     * Page of the latest request, starting at 1. loadFirstPage resets it, loadNextPage increments
     * it, and onGetCompanyList reads it to pick its branch.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_company;
    }

    @Override
    protected SwitchCompanyPresenter createPresenter() {
        return initPresenter();
    }

    /**
     * Configures the refresh layout and attaches its handlers; the automatic refresh started here
     * is what issues the first list request.
     */
    private void initRefreshLayout() {
        // 首页数据由自动刷新触发加载
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableDrag(false);
        mRefreshLayout.setFooterFollowDrag(true);
        mRefreshLayout.setHeaderAlphaFollowDrag(true);
        mRefreshLayout.setEnableFooterAnimation(true);
        mRefreshLayout.setRefreshOpen(true);
        mRefreshLayout.setDisableContentWhenLoading(false);


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshKernel k) {
                // The zero-delay post defers the request to a later main-thread message. So even
                // if onRefresh fires inside autoRefresh, the fields initViews puts into params
                // after initRefreshLayout returns are already there.
                mRefreshLayout.getLayout().postDelayed(() -> {
                    loadFirstPage();
                }, 0);
            }

            @Override
            public void onLoadMore(RefreshKernel k) {
                mRefreshLayout.getLayout().postDelayed(() -> {
                    loadNextPage();
                }, 0);
            }

            private void loadNextPage() {
                // Incremented before the request is built, so after page 1 a load-more sends
                // "page" = "2", the next one "3", and so on.
                page++;

                params.put("page", page + "");
                presenter.getCompanyList(params, mRefreshLayout, context);
            }

            private void loadFirstPage() {
                page = 1;
                params.put("page", page + "");
                presenter.getCompanyList(params, mRefreshLayout, context);

            }

        });
    }


    @Override
    protected void initViews() {
        initRefreshLayout();

        tvTitleCenter.setText("切换公司");
        params.put("user_id", UserUtils.getUserId());
        params.put("type", "0");
        params.put("page_size", "10");
        params.put("page", page + "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewCompany.setLayoutManager(linearLayoutManager);
        adapter = new CompanyListAdapter(R.layout.item_swith_company);
        recyclerviewCompany.setAdapter(adapter);

        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_nodate, null);
        adapter.setEmptyView(emptyView);
        recyclerviewCompany.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onGetCompanyList(GetComListBean bean) {
        // Only code 1000 touches the list, and only when data is non-null and non-empty. An empty
        // later page leaves the adapter unchanged while page keeps its incremented value.
        if (bean.getCode() == Config.SUCCESS) {
            if (null != bean.getData() && bean.getData().size() > 0) {
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                } else {
                    adapter.addData(bean.getData());
                }
            }
        } else if (bean.getCode() == 1033) {
            // Code 1033 passes this activity to SessionUtils.handleSessionExpired; any other code is
            // dropped silently.
            SessionUtils.handleSessionExpired(this);
        }
    }

    protected SwitchCompanyPresenter initPresenter() {
        return new SwitchCompanyPresenter();
    }

    /**
     * Reads from the adapter field, not the same-named parameter, casting the item at the tapped
     * position. The selection is stored before finish returns to the previous screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //选择切换哪个公司
        UserUtils.setSelectedCompanyCode(this.adapter.getData().get(position).getCompany_code());
        UserUtils.setSelectedCompanyName(this.adapter.getData().get(position).getCompany_name());
        finish();
    }
}
