package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 非管理员的证书管理页面
 */
public interface NoAdminView extends IBaseView {
}
