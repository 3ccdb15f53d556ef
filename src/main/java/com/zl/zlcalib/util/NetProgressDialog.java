/*
 * Supplies an IProgressDialog whose lambda builds a new ProgressDialog with a "please wait"
 * message each time it is invoked, and holds on to the given context.
 */
package com.zl.zlcalib.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhouyou.http.subsciber.IProgressDialog;

public class NetProgressDialog {



    public static IProgressDialog getDialog(Context context){
        return () -> {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage("请稍候...");
            return dialog;
        };
    }



}
