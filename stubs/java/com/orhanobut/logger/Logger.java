// Stand-in for the orhanobut logger's Logger facade: addLogAdapter(adapter) adds a log adapter,
// d(message) logs at debug level, log(priority, tag, message, throwable) logs with the stack trace.
package com.orhanobut.logger;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger {
    private static final List<AndroidLogAdapter> adapters = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    public static void addLogAdapter(AndroidLogAdapter adapter) {
        adapters.add(adapter);
    }

    public static void d(String message) {
        log(Log.DEBUG, null, message, null);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null) {
            message = message + "\n" + Log.getStackTraceString(throwable);
        }
        for (AndroidLogAdapter adapter : adapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, String.valueOf(message));
            }
        }
    }
}
