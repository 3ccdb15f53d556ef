package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.contract.UserAgreementView;

/**
 * 用户协议（网页）
 */
public class UserAgreementPresenter extends BasePresenter<UserAgreementView> {
}
