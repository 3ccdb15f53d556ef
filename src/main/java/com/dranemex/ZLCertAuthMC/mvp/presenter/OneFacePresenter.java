package com.dranemex.ZLCertAuthMC.mvp.presenter;

import android.app.Activity;

import com.dranemex.ZLCertAuthMC.base.BasePresenter;
import com.dranemex.ZLCertAuthMC.mvp.view.OneFaceView;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.DetectionResponse;
import com.zl.zlcalib.util.WaitUtil;
import com.zl.zlcalib.util.data.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import com.zl.zlcalib.Config;

/**
 * 人脸实名认证:把活体检测的最佳图像与安装人姓名、身份证号送去比对,结果(1003 通过 / 1002 失败)带回上一页
 */
public class OneFacePresenter extends BasePresenter<OneFaceView> {

    public static final int RESULT_PASS = 1003;
    public static final int RESULT_FAIL = 1002;

    public void requestDetection(String appId, String appSecret, String name, String idCard, String image, Activity activity) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("app_secret", appSecret);
        params.put("name", name);
        params.put("id_card", idCard);
        params.put("image", image);
        ApiRequest.post(this, null, "api/cert/face/check", params, DetectionResponse.class,
                bean -> view.onDetectionResult(bean), WaitUtil::dismissDialog);
    }

    public void handleDetectionResponse(DetectionResponse response, Activity activity) {
        WaitUtil.dismissDialog();
        boolean pass = response.getCode() == Config.SUCCESS && response.getData() != null
                && response.getData().getResult() == RESULT_PASS;
        if (response.getCode() != Config.SUCCESS) {
            ToastUtils.getInstance().showToast(response.getMsg());
        }
        activity.setResult(pass ? RESULT_PASS : RESULT_FAIL);
        activity.finish();
    }
}
