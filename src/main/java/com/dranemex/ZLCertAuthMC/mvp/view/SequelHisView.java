package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 证书续期
 */
public interface SequelHisView extends IBaseView {
}
