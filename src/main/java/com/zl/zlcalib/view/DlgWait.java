/*
 * Shows a modal alert or a spinner and blocks the caller until the alert is dismissed or a
 * background task ends. Each public show method installs a Handler on the calling thread whose
 * handleMessage throws, then runs a nested Looper.loop(). close() posts a message to that handler,
 * so the throw unwinds the loop and the show method returns. Because myHandler and wd are shared
 * fields, one instance serves one blocking call at a time.
 */
package com.zl.zlcalib.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

public class DlgWait {

    private Handler myHandler;
    private WaitDo wd;
    private ProgressDialog pd;
    /**
     * Builds a non-cancelable alert whose single button dismisses it and calls close(), which ends
     * the nested loop in showMessage.
     */
    private void CreateWindow(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                close();
            }
        }).show();
    }
    /**
     * Posts an empty message to myHandler, which handles it on the thread that created the
     * handler, not on the thread calling close().
     */
    private void close() {
        Message m = myHandler.obtainMessage();
        myHandler.sendMessage(m);
    }
    private void createWait(Context context, String title) {
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage(title);
        pd.setCancelable(false);
        pd.show();

        // Runs the task off the calling thread. The finally block still calls close() if waitDo
        // throws, so the caller is not left blocked in Looper.loop().
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                try {
                    wd.waitDo();
                } finally {
                    close();
                }
            }
        }).start();
    }
    /**
     * Work that showWait runs on a background thread.
     */
    public interface WaitDo {
        void waitDo();
    }

    public void showMessage(Context context, String title, String message) {
        // The handler throws to break out of the nested Looper.loop() below,
        // which makes this call block until the dialog is dismissed.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                throw new RuntimeException();
            }
        };
        CreateWindow(context,title,message);
        try {
            Looper.getMainLooper();
            Looper.loop();
        } catch (RuntimeException e) {
        }
    }

    public void showWait(Context context, String message, WaitDo wd) {
        // Same nested-loop trick: blocks until the background work has finished.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pd.dismiss();
                throw new RuntimeException();
            }
        };
        this.wd = wd;
        createWait(context, message);

        try {
            Looper.loop();
        } catch (RuntimeException e) {
        }
    }


}
