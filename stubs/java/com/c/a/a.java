// Stand-in for the logger library com.c.a: the Android log adapter. a(priority, tag) says whether
// to log (the app overrides it); a(priority, tag, message) logs through the format strategy.
package com.c.a;

public class a {
    private final h formatStrategy;

    public a(h formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    public boolean a(int priority, String tag) {
        return true;
    }

    public void a(int priority, String tag, String message) {
        formatStrategy.a(priority, tag, message);
    }
}
