package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.EleSealView;

/**
 * 电子印章页面:页面不请求网络
 */
public class EleSealPresenter extends BasePresenter<EleSealView> {
}
