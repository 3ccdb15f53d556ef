package com.dranemex.ZLCertAuthMC.mvp.presenter;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.MessageDetailsView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.DealMessageBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MessageDetailsBeans;

import java.util.Map;

/**
 * 消息详情：按 id 取消息，标记已读
 */
public class MessageDetailsPresenter extends BasePresenter<MessageDetailsView> {

    public void getMessageDetails(Map<String, String> map) {
        ApiRequest.post(this, null, "api/message/detail", map, MessageDetailsBeans.class, bean -> view.onMessageDetailsLoaded(bean));
    }

    public void dealMessage(Map<String, String> map) {
        ApiRequest.post(this, null, "api/message/deal", map, DealMessageBeans.class, bean -> view.onDealMessageResult(bean));
    }
}
