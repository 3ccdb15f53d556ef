package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.contract.ProblemView;

/**
 * 常见问题（网页）
 */
public class ProblemPresenter extends BasePresenter<ProblemView> {
}
