package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.content.Context;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.CertInfoView;
import com.zl.zlcalib.beans.EasyResultBean;

import java.util.Map;

/**
 * 修改未安装证书(订单)的安装人姓名、身份证号、手机号
 */
public class CertInfoPresenter extends BasePresenter<CertInfoView> {

    public void updateCertInfo(Map<String, String> params, Context context) {
        ApiRequest.post(this, context, "api/company/order/update", params, EasyResultBean.class,
                bean -> view.onUpdateResult(bean), null, true);
    }
}
