package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 数字证书详情页面
 */
public interface CAView extends IBaseView {
}
