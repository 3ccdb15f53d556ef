// Stand-in for the logger library com.c.a: the logger facade. a(adapter) adds a log adapter,
// a(message) logs at debug level, b(tag, message, throwable) logs an error with its stack trace.
package com.c.a;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class f {
    private static final List<a> adapters = new CopyOnWriteArrayList<>();

    private f() {
    }

    public static void a(a adapter) {
        adapters.add(adapter);
    }

    public static void a(String message) {
        log(Log.DEBUG, null, message);
    }

    public static void b(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message + "\n" + Log.getStackTraceString(throwable));
    }

    private static void log(int priority, String tag, String message) {
        for (a adapter : adapters) {
            if (adapter.a(priority, tag)) {
                adapter.a(priority, tag, String.valueOf(message));
            }
        }
    }
}
