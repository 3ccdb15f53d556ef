package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.SequelHisView;

/**
 * 证书续期
 */
public class SequelHisPresenter extends BasePresenter<SequelHisView> {
}
