package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.MessagesBeans;

/**
 * 消息通知列表
 */
public interface MessageView extends IBaseView {

    void onMessagesLoaded(MessagesBeans bean);

    void onMoreMessagesLoaded(MessagesBeans bean);
}
