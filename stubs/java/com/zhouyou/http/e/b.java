// Stand-in for RxEasyHttp's progress-dialog supplier (com.zhouyou.http.e.b): hands the dialog shown
// while a request runs.
package com.zhouyou.http.e;

import android.app.Dialog;

public interface b {
    Dialog getDialog();
}
