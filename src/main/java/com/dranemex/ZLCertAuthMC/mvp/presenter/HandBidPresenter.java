package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.HandBidView;

/**
 * 掌上开标（网页与 JS 接口在界面里）
 */
public class HandBidPresenter extends BasePresenter<HandBidView> {
}
