package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.MyCertView;
import com.zl.zlcalib.beans.InstalledCertBean;
import com.zl.zlcalib.beans.OrderListBean;

import java.util.Map;

/**
 * 我的证书:已安装的证书,及本手机号尚未安装的订单
 */
public class MyCertPresenter extends BasePresenter<MyCertView> {

    public void queryInstalledCerts(Map<String, String> params) {
        ApiRequest.post(this, null, "api/cert/installed", params, InstalledCertBean.class, bean -> view.onInstalledCertLoaded(bean));
    }

    public void queryPhoneCerts(Map<String, String> params) {
        ApiRequest.post(this, null, "api/cert/order/list", params, OrderListBean.class, bean -> view.onOrderListLoaded(bean));
    }

    public void initRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
