package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 电子印章页面
 */
public interface EleSealView extends IBaseView {
}
