// Stand-in for the face liveness SDK's DensityUtils: dp to pixels.
package cn.unitid.liveness.utils;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
