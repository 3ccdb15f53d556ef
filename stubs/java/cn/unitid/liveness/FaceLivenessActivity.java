// Stand-in for the face liveness SDK's FaceLivenessActivity: plain, no camera preview. A result
// reaches the screen through onLivenessCompletion(status, message, base64ImageMap), as the SDK's
// detector would deliver it; an OK status marks the check completed (mIsCompletion).
package cn.unitid.liveness;

import android.app.Activity;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected boolean mIsCompletion;

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
    }

    protected void stopPreview() {
    }
}
