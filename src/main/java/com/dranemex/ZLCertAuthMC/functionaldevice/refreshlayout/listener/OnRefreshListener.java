package com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.listener;

import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.api.RefreshKernel;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {

    void onRefresh(RefreshKernel refreshKernel);
}
