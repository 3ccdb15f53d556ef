package com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.listener;

import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.api.RefreshKernel;

/**
 * 下拉刷新和上拉加载监听
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    void onLoadMore(RefreshKernel refreshKernel);
}
