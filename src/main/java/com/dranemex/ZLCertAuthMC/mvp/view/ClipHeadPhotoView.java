package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;

/**
 * 裁剪头像
 */
public interface ClipHeadPhotoView extends IBaseView {
}
