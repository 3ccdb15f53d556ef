package com.dranemex.ZLCertAuthMC.mvp.contract;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 常见问题
 */
public interface ProblemView extends IBaseView {
}
