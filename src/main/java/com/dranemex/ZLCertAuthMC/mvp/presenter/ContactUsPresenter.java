package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.ContactUsView;

/**
 * 联系我们
 */
public class ContactUsPresenter extends BasePresenter<ContactUsView> {
}
