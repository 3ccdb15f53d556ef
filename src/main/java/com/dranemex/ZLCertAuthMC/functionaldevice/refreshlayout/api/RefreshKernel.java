package com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.api;

import android.view.ViewGroup;

/**
 * 刷新布局交给监听器和请求方的接口：数据回来后结束刷新或加载
 */
public interface RefreshKernel {

    RefreshKernel finishRefresh();

    RefreshKernel finishLoadMore();

    ViewGroup getLayout();
}
