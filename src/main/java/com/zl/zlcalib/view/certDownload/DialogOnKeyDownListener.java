/*
 * Callback for passing a dialog's key presses on with their key code and event.
 */
package com.zl.zlcalib.view.certDownload;

import android.view.KeyEvent;

public interface DialogOnKeyDownListener {
    void onKeyDownListener(int keyCode, KeyEvent event);
}
