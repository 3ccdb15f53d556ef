/*
 * Callback with one method that receives an object on dismissal.
 */
package com.zl.zlcalib.view.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
