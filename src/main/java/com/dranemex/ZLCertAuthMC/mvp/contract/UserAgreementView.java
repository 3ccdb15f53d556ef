package com.dranemex.ZLCertAuthMC.mvp.contract;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 用户协议
 */
public interface UserAgreementView extends IBaseView {
}
