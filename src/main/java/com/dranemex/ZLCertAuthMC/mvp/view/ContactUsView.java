package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 联系我们
 */
public interface ContactUsView extends IBaseView {
}
