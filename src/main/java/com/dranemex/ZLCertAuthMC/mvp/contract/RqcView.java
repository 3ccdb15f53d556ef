package com.dranemex.ZLCertAuthMC.mvp.contract;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 二维码扫描
 */
public interface RqcView extends IBaseView {
}
