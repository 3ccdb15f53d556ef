/*
 * Shows the user's certificates in two lists, one filled from the installed-certificates query and
 * one from an order list keyed on phone number. Both query parameter maps are built once in
 * initViews, and both queries are re-issued on every onResume; results arrive through
 * onInstalledCertLoaded and onOrderListLoaded, which replace the adapter contents. Tapping a row
 * opens CAActivity with the tapped item and a flag saying which list it came from. A true value on
 * the DESTORY_ACTIVITY_PWD bus channel closes this screen.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranemex.ZLCertAuthMC.R;
import com.dranemex.ZLCertAuthMC.mvp.view.MyCertView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.MyCertPresenter;
import com.dranemex.ZLCertAuthMC.base.BaseActivity;
import com.dranemex.ZLCertAuthMC.livedatabus.LiveDataBus;
import com.dranemex.ZLCertAuthMC.ui.adapter.MyCertInstalledAdapter;
import com.dranemex.ZLCertAuthMC.ui.adapter.MyCertUninstalledAdapter;
import com.zl.zlcalib.Config;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.beans.OrderListBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCertActivity extends BaseActivity<MyCertPresenter> implements MyCertView{
    @BindView(R.id.rela_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recyclerview_cert_installed)
    RecyclerView recyclerviewCertInstalled;
    @BindView(R.id.recyclerview_cert_uninstall)
    RecyclerView recyclerviewCertUninstall;

    /**
     * Filled once in initViews and reused unchanged by every resume, so onResume relies on
     * initViews having already run.
     */
    private Map<String,String> phoneParams = new HashMap();
    private Map<String,String> installedParams = new HashMap();
    private MyCertInstalledAdapter installedAdapter;
    private MyCertUninstalledAdapter uninstalledAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cert;
    }

    @Override
    protected MyCertPresenter createPresenter() {
        return new MyCertPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so both lists reload after returning from
        // CAActivity.
        presenter.queryInstalledCerts(installedParams);
        presenter.queryPhoneCerts(phoneParams);
    }
    @OnClick({R.id.rela_back, R.id.tv_title_right})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.rela_back:
                finish();
                break;
        }
    }
    @Override
    protected void initViews() {
        title.setText("我的证书");
        installedAdapter = new MyCertInstalledAdapter(R.layout.item_my_cert_list);
        uninstalledAdapter = new MyCertUninstalledAdapter(R.layout.item_my_cert_list);
        presenter.initRecyclerView(context,recyclerviewCertInstalled,installedAdapter);
        presenter.initRecyclerView(context,recyclerviewCertUninstall,uninstalledAdapter);

        // A true value posted on this channel finishes the screen; false is ignored.
        LiveDataBus.getInstance().with("DESTORY_ACTIVITY_PWD",Boolean.class).observe(this,this::onDestroyPwdEvent);
        // Both click handlers look up the item by position in the adapter's current data, so they
        // reflect the most recent setNewData.
        uninstalledAdapter.setOnItemClickListener((adapter, view, position)->{
            onUninstalledItemClick(adapter, view, position);
        });
        installedAdapter.setOnItemClickListener((adapter, view, position)->{
            onInstalledItemClick(adapter, view, position);
        });

        installedParams.put("user_id", UserUtils.getUserId());
        installedParams.put("owner", "1");
        installedParams.put("api_token", UserUtils.getApiToken());
        installedParams.put("page", "1");
        // Page 1 with a page size of Integer.MAX_VALUE (2147483647) requests every installed
        // certificate in a single page; no paging happens on this screen.
        installedParams.put("page_size", String.valueOf(Integer.MAX_VALUE));
        installedParams.put("factory_type", Config.factory_type);
        phoneParams.put("phone_num",UserUtils.getPhoneNum());
        phoneParams.put("factory_type",Config.factory_type);
    }

    private void onDestroyPwdEvent(Boolean aBoolean) {
        if(aBoolean)finish();
    }

    private void onUninstalledItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context,CAActivity.class);
        Bundle bundle = new Bundle();
        // The item travels as a Serializable extra under the key bean. The installed flag set to
        // false lets CAActivity tell rows from this list apart from installed ones.
        bundle.putSerializable("bean",uninstalledAdapter.getData().get(position));
        intent.putExtras(bundle);
        intent.putExtra("installed",false);
        startActivity(intent);
    }

    private void onInstalledItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context,CAActivity.class);
        // The same extras layout as the other list, but with installed set to true.
        intent.putExtra("installed",true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",installedAdapter.getData().get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onInstalledCertLoaded(InstalledCertBean bean) {
        // On success, the list is replaced only when data is non-null, so a success with null data
        // keeps the previous rows. On failure, the server message is toasted and the list is left
        // untouched.
        if (bean.getCode() == Config.SUCCESS){
            if (bean.getData() != null && bean.getData() != null){
                installedAdapter.setNewData(bean.getData());
            }
        }else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }

    @Override
    public void onOrderListLoaded(OrderListBean bean) {
        // The same rule applies to the order list: a non-null success replaces all rows, and a
        // failure only toasts the message.
        if (bean.getCode() == Config.SUCCESS){
            if (bean.getData() != null && bean.getData() != null){
                uninstalledAdapter.setNewData(bean.getData());
            }
        }else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }
}
