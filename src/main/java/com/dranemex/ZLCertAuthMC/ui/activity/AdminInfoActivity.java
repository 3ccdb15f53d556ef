/*
 * Shows the signed-in user's phone number and a paged list of administrators, which
 * AdminListPresenter loads into AdminListAdapter whenever the refresh layout fires its callbacks.
 * One request map is built once in initViews and reused for every call, with only its "page" entry
 * rewritten. The shared page counter tells showAdminList whether a result is a first page or a
 * following one. The title-bar button opens a popup that leads to the add and delete screens.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.AdminListView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.AdminListPresenter;
import com.dranemex.ZLCertAuthMC.ui.adapter.AdminListAdapter;
import com.dranemex.ZLCertAuthMC.utils.SessionUtils;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.api.RefreshKernel;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.listener.OnRefreshLoadMoreListener;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetAdminListBean;
import com.dranemex.ZLCertAuthMC.view.AdminEditPopupwindow;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

public class AdminInfoActivity extends BaseActivity<AdminListPresenter> implements AdminListView {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;
    @BindView(R.id.recyclerview_admin)
    RecyclerView recyclerviewAdmin;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.image_admin_avatar)
    ImageView imageAdminAvatar;
    @BindView(R.id.tv_admin_num)
    TextView tvAdminNum;

    /**
     * Parameters sent with every list request; initViews fills the fixed keys once, and later
     * calls only overwrite "page".
     */
    private Map<String,String> params=new HashMap<>();
    private AdminListAdapter adapter;
    /**
     * A refresh resets this to 1 and each load-more adds one, so after a refresh and two
     * load-mores it is 3 and the request carries page "3".
     */
    private int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_info;
    }

    /**
     * The refresh callbacks cast this presenter to AdminListPresenter, so initPresenter must keep
     * returning that type.
     */
    @Override
    protected AdminListPresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRefreshLayout.autoRefresh();
    }

    //配置下拉刷新与上拉加载
    private void initRefreshLayout() {
        // initViews calls this before it fills the request map, which works because the callbacks
        // only read the map when they fire.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableAutoRefresh(false);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableHeaderStretch(true);
        mRefreshLayout.setEnableFooterStretch(true);
        mRefreshLayout.setEnableScrollContentWhenRefreshed(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // Restarts paging so that showAdminList takes its page==1 branch for the result.
            private void refreshData() {
                page=1;
                params.put("page",""+page);
                presenter.getAdminList(params, mRefreshLayout);
            }

            // The counter moves on before the request is sent, so each call asks for the page
            // after the last one requested.
            private void loadMore() {
                    page++;
                    params.put("page",""+page);
                    presenter.getAdminList(params, mRefreshLayout);
            }
            @Override
            public void onRefresh(RefreshKernel refreshlayout) {
                // A zero delay queues the request on the layout's message queue instead of running
                // it inside the callback.
                mRefreshLayout.getLayout().postDelayed(this::refreshData, 0);
            }

            @Override
            public void onLoadMore(RefreshKernel refreshlayout) {
                mRefreshLayout.getLayout().postDelayed(this::loadMore, 0);
            }
        });
    }

    /**
     * Code 1000 adds the rows, 1033 passes the expired session to SessionUtils, and any other code
     * shows the server message; a first page replaces the earlier rows even when it is empty, and a
     * null or empty following page adds nothing.
     */
    @Override
    public void showAdminList(GetAdminListBean bean) {
        if(bean.getCode()==Config.SUCCESS){
            if(page==1){
                adapter.setNewData(bean.getData());
            }else if(bean.getData()!=null && bean.getData().size()>0){
                adapter.addData(bean.getData());
            }
        }else if(1033==bean.getCode()){
            SessionUtils.handleSessionExpired(this);
        }else{
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }

    /**
     * The binding routes both the title-bar button and the back area here, and the view id picks
     * the action.
     */
    @OnClick({R.id.image_title_right, R.id.rela_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_right:
                new AdminEditPopupwindow().setAddListener(new AdminEditPopupwindow.AddListener() {
                    @Override
                    public void add() {
                        startActivity(new Intent(context, AdminAddActivity.class));
                    }

                    @Override
                    public void delete() {
                        startActivity(new Intent(context, AdminDeleteActivity.class));
                    }
                }).Builder(context).show(imageTitleRight);

                break;
            case R.id.rela_back:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        tvTitleCenter.setText("管理员信息");
        imageTitleRight.setImageResource(R.mipmap.icon_more);
        imageTitleRight.setVisibility(View.VISIBLE);
        initRefreshLayout();
        tvAdminNum.setText(""+UserUtils.getPhoneNum());
        // The user and selected company come from UserUtils, "type" is fixed at "1", and
        // "page_size" asks for ten rows per page.
        params.put("user_id", UserUtils.getUserId());
        params.put("type", "1");
        params.put("page_size", "10");
        params.put("company_code", UserUtils.getSelectedCompanyCode());
        params.put("page", page+"");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewAdmin.setLayoutManager(layoutManager);
        adapter = new AdminListAdapter(R.layout.item_admin_delete);
        adapter.e(0);
        recyclerviewAdmin.setAdapter(adapter);
    }

    protected AdminListPresenter initPresenter() {
        return new AdminListPresenter();
    }
}
