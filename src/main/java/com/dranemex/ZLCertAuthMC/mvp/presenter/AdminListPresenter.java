package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.mvp.view.AdminListView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.GetAdminListBean;
import com.dranemex.ZLCertAuthMC.utils.ValidateUtils;
import com.zl.zlcalib.beans.EasyResultBean;
import com.zl.zlcalib.util.data.ToastUtils;
import com.zl.zlcalib.util.data.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 所选公司的管理员:分页列表、按手机号添加和删除
 */
public class AdminListPresenter extends BasePresenter<AdminListView> {

    /**
     * 第1页结束下拉刷新,其后的页结束上拉加载
     */
    public void getAdminList(Map<String, String> params, MyRefreshLayout refreshLayout) {
        boolean firstPage = "1".equals(params.get("page"));
        ApiRequest.post(this, null, "api/admin/list", params, GetAdminListBean.class,
                bean -> view.showAdminList(bean), () -> {
                    if (firstPage) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }, true);
    }

    /**
     * @param params phone_num 为要添加的管理员手机号;company_code 缺省为所选公司
     */
    public void addAdmin(Map<String, String> params, Context context) {
        Map<String, String> form = adminParams(params);
        if (form != null) {
            ApiRequest.post(this, context, "api/admin/add", form, EasyResultBean.class,
                    bean -> view.onAddAdminResult(bean), null, true);
        }
    }

    /**
     * @param params phone_num 为要删除的管理员手机号;company_code 缺省为所选公司
     */
    public void deleteAdmin(Map<String, String> params, Context context) {
        Map<String, String> form = adminParams(params);
        if (form != null) {
            ApiRequest.post(this, context, "api/admin/delete", form, EasyResultBean.class,
                    bean -> view.onDeleteAdminResult(bean), null, true);
        }
    }

    /**
     * 手机号格式错误时提示并返回 null
     */
    private Map<String, String> adminParams(Map<String, String> params) {
        if (!ValidateUtils.isPhoneNumber(params.get("phone_num"))) {
            ToastUtils.getInstance().showToast("手机号不能为空或格式错误");
            return null;
        }
        Map<String, String> form = new HashMap<>(params);
        if (form.get("company_code") == null) {
            form.put("company_code", UserUtils.getSelectedCompanyCode());
        }
        return form;
    }
}
