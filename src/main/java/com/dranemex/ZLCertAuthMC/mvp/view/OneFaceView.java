package com.dranemex.ZLCertAuthMC.mvp.view;

import com.dranemex.ZLCertAuthMC.base.IBaseView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.DetectionResponse;

/**
 * 人脸实名认证
 */
public interface OneFaceView extends IBaseView {
    /**
     * 人脸比对的结果
     */
    void onDetectionResult(DetectionResponse response);
}
