// Stand-in for com.view.anim.ViewAnimUtils: sets a view's alpha.
package com.view.anim;

import android.view.View;

public class ViewAnimUtils {
    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
