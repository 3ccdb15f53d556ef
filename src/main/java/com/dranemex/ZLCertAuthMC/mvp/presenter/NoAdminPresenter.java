package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.NoAdminView;

/**
 * 非管理员的证书管理页面:页面不请求网络
 */
public class NoAdminPresenter extends BasePresenter<NoAdminView> {
}
