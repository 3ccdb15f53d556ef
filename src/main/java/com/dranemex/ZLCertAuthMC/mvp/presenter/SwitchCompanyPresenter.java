package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.mvp.contract.SwitchCompanyView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetComListBean;

import java.util.Map;

/**
 * 切换公司:分页查询用户可管理的公司
 */
public class SwitchCompanyPresenter extends BasePresenter<SwitchCompanyView> {

    /**
     * 第1页结束下拉刷新,其后的页结束上拉加载
     */
    public void getCompanyList(Map<String, String> params, MyRefreshLayout refreshLayout, Context context) {
        boolean firstPage = "1".equals(params.get("page"));
        ApiRequest.post(this, context, CertHomePresenter.COMPANY_LIST, params, GetComListBean.class,
                bean -> view.onGetCompanyList(bean), () -> {
                    if (firstPage) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }, true);
    }
}
