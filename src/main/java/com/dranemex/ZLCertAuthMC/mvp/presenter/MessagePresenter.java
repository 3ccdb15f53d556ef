package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.MyRefreshLayout;
import com.dranemex.ZLCertAuthMC.mvp.view.MessageView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MessagesBeans;

import java.util.Map;

/**
 * 消息通知：刷新（第一页）与加载更多
 */
public class MessagePresenter extends BasePresenter<MessageView> {

    public void requestMessages(Map<String, String> map, MyRefreshLayout refreshLayout) {
        ApiRequest.post(this, null, "api/message/list", map, MessagesBeans.class, bean -> view.onMessagesLoaded(bean),
                refreshLayout::finishRefresh);
    }

    public void requestMoreMessages(Map<String, String> map) {
        ApiRequest.post(this, null, "api/message/list", map, MessagesBeans.class, bean -> view.onMoreMessagesLoaded(bean));
    }
}
