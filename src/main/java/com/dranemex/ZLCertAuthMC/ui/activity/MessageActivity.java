/*
 * Shows the user's messages in a list inside a scroll view, with pull-to-refresh and manual
 * load-more through MyRefreshLayout. Refresh requests always ask for page 1, and load-more asks
 * for pageIndex, which its own result advances. The presenter returns the results to
 * onMessagesLoaded and onMoreMessagesLoaded. The first onResume calls autoRefresh; later resumes
 * reload page 1 at a size that covers every page already shown and restore the saved scroll
 * offset. Tapping a row opens MessageDetailsActivity with that row's id.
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
import com.dranemex.ZLCertAuthMC.mvp.view.MessageView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.MessagePresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.api.RefreshKernel;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.listener.OnRefreshLoadMoreListener;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MessagesBeans;
import com.dranemex.ZLCertAuthMC.ui.adapter.MessageAdapter;
import com.dranemex.ZLCertAuthMC.view.MeasureListView;
import com.dranemex.ZLCertAuthMC.view.MyScrollView;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

/**
 * 消息通知
 */

public class MessageActivity extends BaseActivity<MessagePresenter> implements AdapterView.OnItemClickListener, MessageView {
    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;

    @BindView(R.id.measureListView)
    MeasureListView measureListView;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;

    private boolean isFirstResume = true;//第一次进入
    /**
     * The next page that load-more will request. 1 means only the first page is shown;
     * loadMoreMessages turns that 1 into 2 before sending.
     */
    private int pageIndex = 1;//加载更多的请求页数
    private int pageSize = 10;
    /**
     * 2 makes a successful refresh reset pageIndex to 1. Resume reloads set 1 instead, which keeps
     * the pages already counted.
     */
    private int refreshMode = 1;//1-返回页面时刷新; 2-下拉刷新
    private MessageAdapter messageAdapter;
    /**
     * The last offsets reported by MyScrollView. onMessagesLoaded scrolls back to them after each
     * reload.
     */
    private int scrollY = 0, scrollX = 0;

    @OnClick({R.id.rela_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rela_back) {
            finish();
        }
    }

    @Override
    protected void initViews() {
        title.setText("消息通知");
        initRefresh();
        measureListView.setOnItemClickListener(this);
        myScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int x, int y) {
                scrollX = x;
                scrollY = y;
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // Load-more runs only when the user pulls up, never on reaching the list end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setEnableFooterTranslationContent(true);
        mRefreshLayout.setEnableOverScrollDrag(false);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshKernel refreshLayout) {
                loadMoreMessages();
            }

            @Override
            public void onRefresh(RefreshKernel refreshLayout) {
                refreshMode = 2;
                reloadMessages(pageSize);
            }
        });
    }

    /**
     * 刷新
     */
    private void reloadMessages(final int pageSize) {
        // A delay of 0 still posts the request to the layout's message queue, so it runs after the
        // current callback returns.
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId());
                map.put("api_token", UserUtils.getApiToken());
                // The page is always 1. page_size may be a multiple of 10 so that one request can
                // cover several loaded pages.
                map.put("page", "1");
                map.put("page_size", pageSize + "");
                presenter.requestMessages(map, mRefreshLayout);
            }
        }, 0);
    }

    /**
     * 请求分页数据: 加载消息列表
     */
    private void loadMoreMessages() {
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId());
                map.put("api_token", UserUtils.getApiToken());
                // The assignment inside the expression persists. For example, pageIndex 1 becomes
                // 2 and "2" is sent, while pageIndex 3 sends "3" unchanged.
                map.put("page", (pageIndex == 1 ? pageIndex = 2 : pageIndex) + "");
                map.put("page_size", pageSize + "");
                presenter.requestMoreMessages(map);
            }
        }, 0);
    }

    @Override
    public void onMessagesLoaded(MessagesBeans bean) {
        Logger.d(bean.getCode() + "");
        if (bean.getCode() == Config.SUCCESS) {
            // The first success creates the adapter and later ones replace its data. The adapter
            // is set again each time and the scroll offset is then reapplied.
            if (messageAdapter == null) {
                messageAdapter = new MessageAdapter(context, bean.getData());
            } else {
                messageAdapter.setData(bean.getData());
            }
            measureListView.setAdapter(messageAdapter);
            myScrollView.scrollTo(scrollX, scrollY);
            // After a pull-down refresh, pageIndex returns to 1, so the next load-more asks for
            // page 2.
            if (refreshMode == 2) {
                pageIndex = 1;
            }
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
        // The refresh indicator is closed on success and on failure alike.
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void onMoreMessagesLoaded(MessagesBeans bean) {
        if (bean.getCode() == Config.SUCCESS) {
            // Rows are appended only to an adapter that a refresh has already created; otherwise
            // they are dropped.
            if (pageIndex != 1) {
                if (messageAdapter != null) {
                    messageAdapter.addData(bean.getData());
                }
            }
            // pageIndex advances only on a non-empty page. For example, page 2 with 10 rows moves
            // it to 3, while an empty page makes the next pull ask for page 2 again.
            if (bean.getData().size() > 0) {
                ++pageIndex;
            }
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        // The tapped position indexes straight into the adapter's data, and its id is sent as a
        // string under "msg_id".
        intent.putExtra("msg_id", messageAdapter.getData().get(position).getId() + "");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstResume) {
            mRefreshLayout.autoRefresh();
            isFirstResume = false;
        } else {
            refreshMode = 1;
            // Counts the pages already shown. For example, pageIndex 3 means pages 1 and 2 are
            // loaded, so page 1 is requested with page_size 20; pageIndex 1 requests 10.
            int mPageIndex = pageIndex == 1 ? pageIndex : pageIndex - 1;
            reloadMessages(mPageIndex * pageSize);
        }
    }
}
