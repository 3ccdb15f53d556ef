package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.HelpCentreView;

/**
 * 帮助中心（只有界面跳转）
 */
public class HelpCentrePresenter extends BasePresenter<HelpCentreView> {
}
