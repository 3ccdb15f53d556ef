// Stand-in for the com.logging.core logger: writes to android.util.Log.
package com.logging.core;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("Logger", String.valueOf(message));
    }
}
