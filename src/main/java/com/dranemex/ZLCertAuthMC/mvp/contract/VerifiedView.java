package com.dranemex.ZLCertAuthMC.mvp.contract;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 实名认证
 */
public interface VerifiedView extends IBaseView {
}
