/*
 * Face-liveness capture screen built on FaceLivenessActivity. It reads userName and userCard from
 * the launching intent and asks for camera permission if it is missing. When a liveness check
 * completes with status OK, it sends the best captured image with those two values to the
 * presenter as a detection request. The detection result comes back through onDetectionResult and
 * is handed straight back to the presenter. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.dranemex.ZLCertAuthMC.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.unitid.liveness.FaceLivenessActivity;
import cn.unitid.liveness.FaceStatusEnum;

import com.orhanobut.logger.Logger;
import com.dranemex.ZLCertAuthMC.mvp.view.OneFaceView;
import com.dranemex.ZLCertAuthMC.mvp.presenter.OneFacePresenter;
import com.dranemex.ZLCertAuthMC.net.beans.responsebeans.DetectionResponse;
import com.zl.zlcalib.util.WaitUtil;

import java.util.HashMap;

public class OneFaceActivity extends FaceLivenessActivity implements OneFaceView {

    private String userName;
    private String userCard;

    /**
     * Created with the activity, but attached as its view only between onCreate and onDestroy.
     */
    private OneFacePresenter presenter = new OneFacePresenter();

    @Override
    public void onDetectionResult(DetectionResponse response) {
        presenter.handleDetectionResponse(response, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        // The intent must carry extras; a launch without them throws here before any capture
        // starts.
        userName = getIntent().getExtras().getString("userName");
        userCard = getIntent().getExtras().getString("userCard");
        // Permission is requested only when it is not already granted. Request code 1 is not
        // checked anywhere in this class.
        if (ActivityCompat.checkSelfPermission(OneFaceActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OneFaceActivity.this, new String[]{Manifest.permission.CAMERA},1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Acts only when the status is OK and mIsCompletion is set after the superclass handling.
        // The preview is stopped before the upload begins.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            stopPreview();
            try {
                String bestImage = base64ImageMap.get("bestImage0");
                // If the map has no bestImage0 entry, no dialog is shown and no request is sent.
                if (bestImage!=null){
                    WaitUtil.showDialog(OneFaceActivity.this);
                    presenter.requestDetection("YOUR_APP_ID", "YOUR_APP_SECRET", userName, userCard, bestImage, this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(OneFaceActivity.this, "活体检查解析异常", Toast.LENGTH_SHORT).show();
                Logger.d("活体检查解析异常: "+e.getMessage());
            }
        } else if (status == FaceStatusEnum.Error_DetectTimeout || status == FaceStatusEnum.Error_LivenessTimeout || status == FaceStatusEnum.Error_Timeout) {
            Toast.makeText(OneFaceActivity.this, "采集超时", Toast.LENGTH_SHORT).show();
            Logger.d("采集超时");
        }
    }
}
