package com.dranemex.ZLCertAuthMC.functionaldevice.event;

/**
 * EventBus 事件：type 1 设置密码后关闭登录页，4 关闭扫码页，5 退出登录后关闭首页
 */
public class ActionEvent {

    public final int type;

    public ActionEvent(int type) {
        this.type = type;
    }
}
