package com.dranemex.ZLCertAuthMC.base;

/**
 * MVP 中 View 层的基础接口，BaseActivity 实现它，各界面的 View 接口继承它
 */
public interface IBaseView {
}
