/*
 * Shows the user's certificates as a paged, pull-to-refresh list of expandable groups, and each
 * group loads that certificate's log entries when the list asks for them. A refresh or load-more
 * event builds a request map and hands it to the presenter, which answers through onCertListLoaded
 * or onMoreCertListLoaded. Those handlers rebuild or extend the shared inventory and push it to
 * the list. Expanding a group calls onStartLoadingGroup, which runs a short task; when it
 * finishes, the task asks the presenter for all logs of that certificate, and the answer returns
 * through onChildLogsLoaded. The binding callbacks then fill header and child rows, and child
 * styling depends on each entry's 1-based number and on lastItemNum.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.CertLogView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.CertLogPresenter;
import com.dranemex.ZLCertAuthMC.application.MyApplication;
import com.dranemex.ZLCertAuthMC.utils.DateUtils;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.api.RefreshKernel;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.listener.OnRefreshLoadMoreListener;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.CertLogChildListBeans;
import com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.CollectionView;
import com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.async.AsyncExpandableListView;
import com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.async.AsyncExpandableListViewCallbacks;
import com.dranemex.ZLCertAuthMC.view.AsyncExpandableListView.async.AsyncHeaderViewHolder;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 证书日志activity
 */
public class CertLogsctivity extends BaseActivity<CertLogPresenter> implements CertLogView,AsyncExpandableListViewCallbacks {
    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.asyncExpandableCollectionView)
    AsyncExpandableListView<InstalledCertBean.DataBean, CertLogChildListBeans.DataBean> mAsyncExpandableListView;
    /**
     * Grouping model shared by the first-page and load-more handlers: each group's header is a
     * certificate and its items are that certificate's log entries. It is created in initViews, so
     * both handlers need initViews to have run first.
     */
    private CollectionView.Inventory<InstalledCertBean.DataBean, CertLogChildListBeans.DataBean> inventory;
    private boolean isLoading=true;
    /**
     * 1-based page number sent as "page". loadFirstPage resets it to 1 and loadNextPage increments
     * it before building the request. onMoreCertListLoaded steps it back on a failed response, so
     * the next load-more asks for the same page again.
     */
    private int pageIndex=1;
    /**
     * Number of certificates per page, sent as "page_size" in both certificate-list requests.
     */
    private int pageSize=10;
    private int pageOffset=0;
    private int pageTotal=0;
    /**
     * Entry count of the most recently loaded non-empty group. It is set in onChildLogsLoaded and
     * compared with each child's number in bindChildItem to style the last row. Because it is
     * static, every instance of the activity reads and writes the same value, and the value
     * outlives any one instance.
     */
    private static int lastItemNum = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert_logs;
    }

    @Override
    protected CertLogPresenter createPresenter() {
        // newPresenter is protected and not final, so a subclass can supply a different presenter
        // here.
        return newPresenter();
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
    public void onStartLoadingGroup(int groupPosition) {
        // Runs the task on the thread pool rather than AsyncTask's default serial executor, so
        // several groups expanded in quick succession do not queue behind one another.
        LoadGroupLogsTask task = new LoadGroupLogsTask(groupPosition, mAsyncExpandableListView, presenter,this);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Presenter callback for one group's logs; the weak reference lets the result be dropped when
     * the list is gone. On success with no entries, it shows the group's "no logs" text if that
     * header row is laid out. Otherwise it numbers the entries from 1 and records their count. In
     * both success cases the list is told that loading finished, even with an empty list. A
     * non-success code only shows a toast, and onFinishLoadingGroup is not called.
     */
    @Override
    public void onChildLogsLoaded(CertLogChildListBeans result, WeakReference<AsyncExpandableListView<InstalledCertBean.DataBean, CertLogChildListBeans.DataBean>> listReference, int groupPosition) {
        if (result.getCode() == Config.SUCCESS) {
            if (listReference.get() != null){
                // findViewByPosition returns null when the row at this position is not laid out,
                // for example when it is scrolled off screen, so both lookups are guarded.
                LinearLayout linearLayout=(LinearLayout)listReference.get().getLayoutManager().findViewByPosition(groupPosition);
                TextView nullLogView=linearLayout==null?null:(TextView)linearLayout.findViewById(R.id.tv_null_log);
                if (result.getData().size()==0){
                    if (nullLogView != null) {
                        nullLogView.setVisibility(View.VISIBLE);
                    }
                }else {
                    // For example, 5 entries get numbers 1 to 5 and lastItemNum becomes 5, so
                    // bindChildItem gives entry 5 the closing background and divider.
                    lastItemNum=result.getData().size();
                    //设置位置 Num
                    for (int i = 0; i < result.getData().size(); i++) {
                        result.getData().get(i).setNum(i + 1);
                    }
                }
                listReference.get().onFinishLoadingGroup(groupPosition, result.getData());
            }
        } else {
            ToastUtils.getInstance().showToast(result.getMsg());
        }
    }

    /**
     * First-page result replaces every group. The inventory is cleared and one group is created
     * per certificate with keys 0 to n-1, then the whole inventory is pushed to the list.
     */
    @Override
    public void onCertListLoaded(InstalledCertBean result) {
        if (result.getCode() == Config.SUCCESS) {
            inventory.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                inventory.newGroup(i).setHeaderItem(result.getData().get(i));
            }
            mAsyncExpandableListView.updateInventory(inventory);
        } else {
            ToastUtils.getInstance().showToast(result.getMsg());
        }
        // finishRefresh runs on success and on failure, so the pull-down indicator stops either
        // way. The null check covers the field being cleared by unbind.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Appends each certificate as a new group keyed by the current group count. With 10 groups
     * loaded, the next page gets keys 10, 11 and so on. Each group is added to the list one at a
     * time instead of the whole inventory being replaced.
     */
    @Override
    public void onMoreCertListLoaded(InstalledCertBean result) {
        if (result.getCode() == Config.SUCCESS) {
            for (int i = 0; i < result.getData().size(); i++) {
                CollectionView.InventoryGroup group = inventory.newGroup(inventory.getGroupCount());
                group.setHeaderItem(result.getData().get(i));
                mAsyncExpandableListView.addGroup(group);
            }
        } else {
            // Undoes the increment made in loadNextPage, so the next load-more requests the same
            // page.
            pageIndex=pageIndex-1;
            ToastUtils.getInstance().showToast(result.getMsg());
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    protected CertLogPresenter newPresenter() {
        return new CertLogPresenter();
    }
    @Override
    protected void initViews() {
        title.setText("证书日志");
        mAsyncExpandableListView.setCallbacks(this);
        inventory = new CollectionView.Inventory<InstalledCertBean.DataBean, CertLogChildListBeans.DataBean>();
        initRefreshLayout();
    }
    private void initRefreshLayout(){
        mRefreshLayout.autoRefresh(); //首次进入触发自动刷新
        //是否在列表滚动到底部时触发加载事件
        mRefreshLayout.setEnableAutoLoadMore(true);
        //是否在列表滚动到顶部时触发刷新事件
        mRefreshLayout.setEnableAutoRefresh(true);
        //刷新头部是否随着内容偏移
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        //是否启用下拉刷新功能
        mRefreshLayout.setEnableRefresh(true);
        //是否启用上拉加载功能
        mRefreshLayout.setEnableLoadMore(true);
        //是否在下拉Header的时候放大Header的高度
        mRefreshLayout.setEnableHeaderStretch(true);
        //是否在上拉Footer的时候增高上拉的高度
        mRefreshLayout.setEnableFooterStretch(true);
        //是否在刷新完成时滚动List显示新的内容
        mRefreshLayout.setEnableScrollContentWhenRefreshed(false);
        // Pull-down reloads page 1 through loadFirstPage; pull-up fetches the following page
        // through loadNextPage.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshKernel refreshKernel) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshKernel refreshKernel) {
                loadFirstPage();
            }
        });
    }
    private  void loadFirstPage(){
        // Posting with zero delay builds and sends the request on the UI thread after the current
        // event has finished. The map carries the user id, API token, page, page size and factory
        // type.
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                //请求服务器第一页数据
                pageIndex=1;
                Map<String,String> maps = new HashMap<>();
                maps.put("owner", "1");
                maps.put("api_token", UserUtils.getApiToken());
                maps.put("user_id", UserUtils.getUserId());
                maps.put("page", "1");
                maps.put("page_size", "" + pageSize);
                maps.put("factory_type", Config.factory_type);
                presenter.getCertList(maps, mRefreshLayout);
            }
        }, 0);
    }
    private  void loadNextPage(){
        // Same request as loadFirstPage but with the next page number. pageIndex changes inside
        // the posted runnable, so it moves only when the request is actually built.
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                //请求服务器下一页页数据
                pageIndex=pageIndex+1;
                Map<String,String> maps = new HashMap<>();
                maps.put("owner", "1");
                maps.put("api_token", UserUtils.getApiToken());
                maps.put("user_id", UserUtils.getUserId());
                maps.put("page", "" + pageIndex);
                maps.put("page_size", "" + pageSize);
                maps.put("factory_type", Config.factory_type);
                presenter.getMoreCertList(maps);

            }
        }, 0);
    }

    @Override
    public AsyncHeaderViewHolder newCollectionHeaderView(Context context, int groupPosition, ViewGroup collectionView) {
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself. The
        // holder receives the list and its group position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cert_logs_group_layout, collectionView, false);
        return new CertLogGroupViewHolder(view, groupPosition, mAsyncExpandableListView);
    }

    @Override
    public RecyclerView.ViewHolder newCollectionItemView(Context context, int groupPosition, ViewGroup collectionView) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cert_logs_child_layout, collectionView, false);
        return new CertLogChildViewHolder(view);
    }

    /**
     * Tapping the row opens the detail screen for this entry's id, and the "read more" link opens
     * the full log list for the group's certificate. Styling is applied in sequence: entry 3 gets
     * the closing background, divider and link; entry 1 shows the top divider; then the
     * lastItemNum check sets the background and divider again. For entry 3 with lastItemNum 5, the
     * background ends white and the divider hidden, while the link stays visible. Every branch
     * sets both states because holders are recycled.
     */
    public void bindChildItem(final Context context, RecyclerView.ViewHolder holder, final int groupPosition, final CertLogChildListBeans.DataBean item) {
        CertLogChildViewHolder viewHolder = (CertLogChildViewHolder)holder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CertLogsctivity.this, CertLogDetailActivity.class);
                intent.putExtra("log_id",""+item.getId());
                startActivity(intent);
            }
        });
        //查看更多
        viewHolder.readMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CertLogDetailListActivity.class);
                intent.putExtra("cert_id",""+mAsyncExpandableListView.getHeader(groupPosition).getId());
                startActivity(intent);
            }
        });
        if (item.getNum() == 3) {
            viewHolder.bgLayout.setBackgroundResource(R.drawable.shape_cert_log_child_last);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
            viewHolder.readMoreView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bgLayout.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.white));
            viewHolder.dividerView.setVisibility(View.GONE);
            viewHolder.readMoreView.setVisibility(View.GONE);
        }

        if (item.getNum() == 1) {
            viewHolder.topDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topDivider.setVisibility(View.GONE);
        }
        if (item.getNum() >= 1) {
            if (lastItemNum == item.getNum()) {
                viewHolder.bgLayout.setBackgroundResource(R.drawable.shape_cert_log_child_last);
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bgLayout.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                viewHolder.dividerView.setVisibility(View.GONE);
            }
        }
        viewHolder.nameView.setText(item.getUser_name());
        // Type codes 0 to 10 choose the label and icon. Codes 4 to 8 share one icon and codes 9
        // and 10 share another. A code outside this range leaves the label and icon the holder
        // already had.
        if (item.getType()==0){
            viewHolder.typeText.setText("登录");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_login);
        }else if (item.getType()==1){
            viewHolder.typeText.setText("文件加密");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_encrypt);
        }else if (item.getType()==2){
            viewHolder.typeText.setText("文件解密");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_decode);
        }else if (item.getType()==3){
            viewHolder.typeText.setText("修改证书密码");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_modify);
        }else if (item.getType()==4){
            viewHolder.typeText.setText("授权");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_authorize);
        }else if (item.getType()==5){
            viewHolder.typeText.setText("取消授权");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_authorize);
        }else if (item.getType()==6){
            viewHolder.typeText.setText("修改授权");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_authorize);
        }else if (item.getType()==7){
            viewHolder.typeText.setText("删除证书授权");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_authorize);
        }else if (item.getType()==8){
            viewHolder.typeText.setText("恢复证书授权");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_authorize);
        }else if (item.getType()==9){
            viewHolder.typeText.setText("文件电子签名");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_signature);
        }else if (item.getType()==10){
            viewHolder.typeText.setText("撤销签章");
            viewHolder.typeIcon.setBackgroundResource(R.mipmap.cert_log_signature);
        }
        viewHolder.contentView.setText(item.getContent());
        // create_time goes through DateUtils.formatTime, while group headers use
        // DateUtils.formatDate.
        viewHolder.timeView.setText(DateUtils.formatTime(item.getCreate_time()));
    }

    /**
     * Resets the header to its collapsed look before filling data, since a recycled holder may
     * still show another group's loading or expanded state. The validity period is shown as begin
     * and end dates joined by "-".
     */
    public void bindGroupHeader(final Context context, AsyncHeaderViewHolder holder, final int groupPosition, final InstalledCertBean.DataBean item) {
        CertLogGroupViewHolder headerHolder = (CertLogGroupViewHolder)holder;
        // CertLogGroupViewHolder implements OnGroupStateChangeListener, so the events should be handled there.
        headerHolder.onGroupCollapsed();

        //数据
        headerHolder.getTypeIcon().setBackgroundResource(R.mipmap.mycert_list_left);
        headerHolder.getCertNameView().setText(""+item.getCert_name());
        String beginDate=DateUtils.formatDate(item.getBegin_time());
        String endDate=DateUtils.formatDate(item.getEnd_time());
        headerHolder.getValidTimeView().setText(beginDate+"-"+endDate);
    }

    @Override
    public void bindCollectionHeaderView(Context context, AsyncHeaderViewHolder holder, int groupPosition, Object item) {
        // Casts the untyped item to the header bean; this relies on the inventory holding
        // certificates as group headers.
        bindGroupHeader(context, holder, groupPosition, (InstalledCertBean.DataBean) item);
    }

    @Override
    public void bindCollectionItemView(Context context, RecyclerView.ViewHolder holder, int groupPosition, Object item) {
        // Casts the untyped item to a log entry; this relies on the inventory holding log entries
        // as group items.
        bindChildItem(context, holder, groupPosition, (CertLogChildListBeans.DataBean) item);
    }
    /**
     * 加载证书证书日志
     */
    private static class LoadGroupLogsTask extends AsyncTask<Void, Void, Void> {
        private final int groupPosition;
        /**
         * Handed on to the presenter and passed back into onChildLogsLoaded, which skips its work
         * if the list has been released.
         */
        private WeakReference<AsyncExpandableListView<InstalledCertBean.DataBean, CertLogChildListBeans.DataBean>> listRef = null;
        private CertLogPresenter presenter;
        private CertLogsctivity activity;
        public LoadGroupLogsTask(int groupPosition, AsyncExpandableListView<InstalledCertBean.DataBean, CertLogChildListBeans.DataBean> listView, CertLogPresenter presenter,CertLogsctivity activity) {
            this.groupPosition = groupPosition;
            this.listRef = new WeakReference<>(listView);
            this.presenter=presenter;
            this.activity=activity;
        }
        /**
         * Only waits 100 ms off the UI thread; the actual request starts in onPostExecute on the
         * UI thread. An interruption is logged and the request still goes ahead.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Reads the group's certificate id and asks for page 1 with Integer.MAX_VALUE as the page
         * size, so all of the certificate's logs come back in one response. The progress bar is
         * null when the header row is not laid out.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            AsyncExpandableListView<InstalledCertBean.DataBean, CertLogChildListBeans.DataBean> list = listRef.get();
            Log.e(" ",""+list.getChildCount());
            LinearLayout linearLayout=(LinearLayout)list.getLayoutManager().findViewByPosition(groupPosition);
            ProgressBar progressBar=linearLayout==null?null:(ProgressBar)linearLayout.findViewById(R.id.progressBar);
            InstalledCertBean.DataBean header = list.getHeader(groupPosition);
            Map<String, String> certLogsMaps = new HashMap<>();
            certLogsMaps.put("user_id", UserUtils.getUserId());
            certLogsMaps.put("cert_id", "" + header.getId());
            certLogsMaps.put("api_token", UserUtils.getApiToken());
            certLogsMaps.put("page", "1");
            certLogsMaps.put("page_size", String.valueOf(Integer.MAX_VALUE));
            presenter.getCertLogs(certLogsMaps,activity,progressBar,listRef,groupPosition);
        }
    }
    /**
     * 证书日志下的子item布局
     */
    public static  class CertLogChildViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout bgLayout;
        private TextView timeView;
        private TextView nameView;
        private ImageView typeIcon;
        private TextView typeText;
        private TextView contentView;
        private TextView readMoreView;
        private View dividerView;
        private View topDivider;
        /**
         * Looks up each child view once per inflated row, so binding only sets values on them.
         */
        public CertLogChildViewHolder(View view) {
            super(view);
            bgLayout = view.findViewById(R.id.linear_bg);
            timeView = view.findViewById(R.id.tv_time);
            nameView = view.findViewById(R.id.tv_name);
            typeIcon = view.findViewById(R.id.imgv_grant_type);
            typeText = view.findViewById(R.id.tv_grant_type);
            contentView = view.findViewById(R.id.tv_content);
            readMoreView= view.findViewById(R.id.tv_read_more);
            dividerView=view.findViewById(R.id.view);
            topDivider=view.findViewById(R.id.view_top);
        }

    }

    /**
     * Header row that changes its look as the list moves a group between the collapsed, loading
     * and expanded states.
     */
    public static class CertLogGroupViewHolder extends AsyncHeaderViewHolder implements AsyncExpandableListView.OnGroupStateChangeListener {
        private LinearLayout bgLayout;
        private ImageView typeIcon;
        private TextView certNameView;
        private TextView validTimeView;
        private ProgressBar progressBar;
        private ImageView arrowIcon;
        private View dashLine;
        private TextView nullLogView;
        private View topDivider;
        public CertLogGroupViewHolder(View view, int groupPosition, AsyncExpandableListView collectionView) {
            super(view, groupPosition, collectionView);
            bgLayout = view.findViewById(R.id.linear_bg);
            typeIcon = view.findViewById(R.id.imgv_type);
            certNameView = view.findViewById(R.id.tv_cert_name);
            validTimeView = view.findViewById(R.id.tv_valid_time);
            progressBar = view.findViewById(R.id.progressBar);
            arrowIcon = view.findViewById(R.id.imgv_arrow);
            dashLine = view.findViewById(R.id.view_dash_line);
            nullLogView=view.findViewById(R.id.tv_null_log);
            topDivider=view.findViewById(R.id.view);

            // The arrow starts pointing down to match the collapsed state.
            arrowIcon.setBackgroundResource(R.mipmap.arrow_down);
        }

        public ImageView getTypeIcon() {
            return typeIcon;
        }

        public TextView getCertNameView() {
            return certNameView;
        }
        public TextView getValidTimeView() {
            return validTimeView;
        }

        @Override
        public void onItemClick(View view) {
            super.onItemClick(view);
        }

        /**
         * Collapsed look: plain background, down arrow, top divider shown, and the dash line and
         * "no logs" text hidden.
         */
        @Override
        public void onGroupCollapsed() {
            bgLayout.setBackgroundResource(R.drawable.shape_cert_log_group);
            progressBar.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.VISIBLE);
            arrowIcon.setBackgroundResource(R.mipmap.arrow_down);
            topDivider.setVisibility(View.VISIBLE);
            dashLine.setVisibility(View.GONE);
            nullLogView.setVisibility(View.GONE);
        }

        /**
         * Expanded look: the arrow turns up and the dash line appears. nullLogView is left alone,
         * so a "no logs" text set by onChildLogsLoaded stays visible.
         */
        @Override
        public void onGroupExpanded() {
            bgLayout.setBackgroundResource(R.drawable.shape_cert_log_group_pand);
            progressBar.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.VISIBLE);
            arrowIcon.setBackgroundResource(R.mipmap.arrow_up);
            topDivider.setVisibility(View.GONE);
            dashLine.setVisibility(View.VISIBLE);
        }

        /**
         * Loading look: the spinner replaces the arrow, which becomes INVISIBLE and keeps its
         * space, and any earlier "no logs" text is hidden.
         */
        @Override
        public void onGroupStartExpending() {
            bgLayout.setBackgroundResource(R.drawable.shape_cert_log_group);
            progressBar.setVisibility(View.VISIBLE);
            arrowIcon.setVisibility(View.INVISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            dashLine.setVisibility(View.GONE);
            nullLogView.setVisibility(View.GONE);
        }
    }
}
