package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 帮助中心
 */
public interface HelpCentreView extends IBaseView {
}
