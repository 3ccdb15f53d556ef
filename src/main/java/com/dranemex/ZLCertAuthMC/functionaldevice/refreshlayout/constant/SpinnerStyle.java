package com.dranemex.ZLCertAuthMC.functionaldevice.refreshlayout.constant;

/**
 * Spinner 显示样式
 * ** Translate      移动
 * ** Scale          拉伸
 * ** FixedBehind    固定在后面
 * ** FixedFront     固定在前面
 */
public enum SpinnerStyle {
    Translate,  //移动
    Scale,      //拉伸
    FixedBehind,   //固定在后面
    FixedFront,    //固定在前面
    MatchLayout
}
