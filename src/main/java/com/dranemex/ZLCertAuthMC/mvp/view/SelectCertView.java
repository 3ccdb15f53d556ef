package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.SelectCertFunctionBeans;

/**
 * 扫码签名：证书密码与签名结果
 */
public interface SelectCertView extends IBaseView {

    void onSelectCertResult(SelectCertFunctionBeans selectCertFunctionBeans, String publicCertContent, String signedData, String certStr);
}
