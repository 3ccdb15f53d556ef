package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.CAView;

/**
 * 数字证书详情页面:页面不请求网络
 */
public class CAPresenter extends BasePresenter<CAView> {
}
