package com.dranemex.ZLCertAuthMC.mvp.contract;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.ChangeInfoBeans;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.UploadHeaderBeans;

/**
 * 个人信息
 */
public interface PersonalInfoView extends IBaseView {

    void openGallery();

    void openCamera();

    void onChangeInfoResult(ChangeInfoBeans changeInfoBeans);

    void onUploadHeaderResult(UploadHeaderBeans uploadHeaderBeans);
}
