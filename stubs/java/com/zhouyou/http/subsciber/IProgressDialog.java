// Stand-in for RxEasyHttp's progress-dialog supplier IProgressDialog: hands the dialog shown while
// a request runs.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
