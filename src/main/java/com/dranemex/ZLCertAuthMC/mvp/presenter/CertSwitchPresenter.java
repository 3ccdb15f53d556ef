package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.CertSwitchView;
import com.zl.zlcalib.beans.EasyResultBean;
import com.zl.zlcalib.util.data.ToastUtils;

import java.util.Map;
import com.zl.zlcalib.Config;

/**
 * 修改证书的授权范围(grant_range)和启用状态(use_status)
 */
public class CertSwitchPresenter extends BasePresenter<CertSwitchView> {

    static final String GRANT_UPDATE = "api/cert/grant/update";

    /**
     * @param action 按钮上的操作("启用证书"/"禁用证书"),成功后提示
     */
    public void switchCert(Context context, Map<String, String> params, String action) {
        ApiRequest.post(this, context, GRANT_UPDATE, params, EasyResultBean.class, bean -> {
            if (bean.getCode() == Config.SUCCESS) {
                ToastUtils.getInstance().showToast(action + "成功");
            }
            view.showSwitchResult(bean);
        }, null, true);
    }
}
