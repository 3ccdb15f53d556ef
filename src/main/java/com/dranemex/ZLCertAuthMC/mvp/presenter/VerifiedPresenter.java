package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.contract.VerifiedView;

/**
 * 实名认证
 */
public class VerifiedPresenter extends BasePresenter<VerifiedView> {
}
