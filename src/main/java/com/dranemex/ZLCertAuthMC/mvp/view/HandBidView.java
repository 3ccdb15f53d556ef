package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 掌上开标
 */
public interface HandBidView extends IBaseView {
}
