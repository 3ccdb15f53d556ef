// Stand-in for the logger library com.c.a (obfuscated names as the app calls them): the logcat
// strategy; a(priority, tag, message) writes to android.util.Log.
package com.c.a;

import android.util.Log;

public class e {
    public void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
