// Stand-in for appcompat's AlertDialog (androidx.appcompat.app.a) and its builder a.a_2, as DlgWait calls them.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class a extends AlertDialog {

    protected a(Context context) {
        super(context);
    }

    public static class a_2 {
        private final a dialog;

        public a_2(Context context) {
            dialog = new a(context);
        }

        /** title */
        public a_2 a(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        /** message */
        public a_2 b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** cancelable */
        public a_2 a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** positive button */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** show */
        public a c() {
            dialog.show();
            return dialog;
        }
    }
}
