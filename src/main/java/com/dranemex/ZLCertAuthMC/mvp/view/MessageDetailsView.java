package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.DealMessageBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MessageDetailsBeans;

/**
 * 消息详情
 */
public interface MessageDetailsView extends IBaseView {

    void onDealMessageResult(DealMessageBeans result);

    void onMessageDetailsLoaded(MessageDetailsBeans result);
}
