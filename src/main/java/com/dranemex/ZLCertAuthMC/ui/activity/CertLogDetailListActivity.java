/*
 * Shows a paged list of log entries for the certificate id passed in the "cert_id" extra, inside a
 * pull-to-refresh layout. A refresh gesture calls loadFirstPage and a load-more gesture calls
 * loadNextPage. Each builds a request map with user id, api token, page and page size and hands it
 * to the presenter. The presenter answers through showCertLogs, which replaces the list, or
 * appendCertLogs, which adds to it and advances page. The page field is shared between the loaders
 * and these callbacks, and the scroll offsets saved by the scroll listener let a reload keep the
 * view position.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.CertLogChildListView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.CertLogChildListPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.api.RefreshKernel;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.listener.OnRefreshLoadMoreListener;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.CertLogChildListBeans;
import com.dranemex.ZLCertAuthMC.ui.adapter.CertLogListAdapter;
import com.dranemex.ZLCertAuthMC.view.MeasureListView;
import com.dranemex.ZLCertAuthMC.view.MyScrollView;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

public class CertLogDetailListActivity extends BaseActivity<CertLogChildListPresenter> implements AdapterView.OnItemClickListener, CertLogChildListView {

    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;

    @BindView(R.id.refreshLayout)
    MyRefreshLayout mRefreshLayout;

    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.measureListView)
    MeasureListView measureListView;
    private CertLogListAdapter adapter;


    private boolean isFirstLoad = true;
    /**
     * Next page to request. A value of 1 means only the first page is loaded, and loadNextPage
     * bumps it to 2 before the first load-more.
     */
    private int page = 1;
    private String certId;
    private int pageSize = 10;
    private int loadState = 1;
    /**
     * Last scroll offsets of myScrollView, reapplied after the adapter is reset in showCertLogs.
     */
    private int scrollY = 0;
    private int scrollX = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert_log_detail_list;
    }

    @Override
    protected CertLogChildListPresenter createPresenter() {
        return newPresenter();
    }

    protected CertLogChildListPresenter newPresenter() {
        return new CertLogChildListPresenter();
    }


    @Override
    protected void initViews() {
        title.setText("证书日志");
        // Without this extra, certId stays null and both loaders send no request.
        certId = getIntent().getStringExtra("cert_id");
        initRefreshLayout();
        measureListView.setOnItemClickListener(this);
        myScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t) {
                scrollX = l;
                scrollY = t;

            }
        });
    }

    private void initRefreshLayout() {
        //配置刷新控件
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableAutoRefresh(true);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableHeaderStretch(true);
        mRefreshLayout.setEnableFooterStretch(true);
        mRefreshLayout.setEnableScrollContentWhenRefreshed(false);
        // A pull-down goes to loadFirstPage and a pull-up goes to loadNextPage.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshKernel layout) {
                loadFirstPage();
            }

            @Override
            public void onLoadMore(RefreshKernel layout) {
                loadNextPage();
            }
        });
    }

    private void loadFirstPage() {
        // Posting with zero delay runs the request from the layout's message queue after the
        // current gesture callback returns, rather than inside it.
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (certId != null) {
                    // A refresh always restarts at page 1, discarding any load-more progress.
                    page = 1;
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", UserUtils.getUserId());
                    params.put("cert_id", certId);
                    params.put("api_token", UserUtils.getApiToken());
                    params.put("page", page + "");
                    params.put("page_size", pageSize + "");
                    presenter.loadPage(params, mRefreshLayout);

                }

            }
        }, 0);
    }

    private void loadNextPage() {
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (certId != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", UserUtils.getUserId());
                    params.put("cert_id", certId);
                    params.put("api_token", UserUtils.getApiToken());
                    // Example: after a refresh page is 1, so this requests page 2, and if that
                    // returns rows appendCertLogs moves page to 3 for the next pull.
                    if (page == 1) {
                        page = 2;
                    }
                    params.put("page", page + "");
                    params.put("page_size", pageSize + "");
                    presenter.loadMorePage(params);
                }


            }
        }, 0);
    }

    @OnClick({R.id.rela_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rela_back:
                finish();
                break;
        }
    }


    @Override
    public void showCertLogs(CertLogChildListBeans beans) {
        Logger.d(beans.getCode() + "");
        if (beans.getCode() == Config.SUCCESS) {
            if (adapter == null) {
                adapter = new CertLogListAdapter(context, beans.getData());
            } else {
                adapter.setData(beans.getData());
            }
            // The adapter is set again even when it is reused, and then the saved offsets restore
            // where the user was scrolled.
            measureListView.setAdapter(adapter);
            myScrollView.scrollTo(scrollX, scrollY);
            if (loadState == 2) {
                page = 1;
            }
        } else ToastUtils.getInstance().showToast(beans.getMsg());

        if (mRefreshLayout != null) {
            // The refresh indicator is closed on both success and error.
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void appendCertLogs(CertLogChildListBeans beans) {
        if (beans.getCode() == Config.SUCCESS) {
            // Rows are appended only when an adapter already exists from a first-page load. An
            // empty batch leaves page unchanged, so the next pull asks for the same page again.
            if (page != 1 && adapter!=null) adapter.appendData(beans.getData());
            if (beans.getData().size() > 0) page++;
        } else ToastUtils.getInstance().showToast(beans.getMsg());
        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, CertLogDetailActivity.class);
        // The position indexes the adapter's current data, which exists only after a successful
        // first load. The entry id is sent as a string extra.
        intent.putExtra("log_id", "" + adapter.getData().get(position).getId());
        startActivity(intent);
    }
}
