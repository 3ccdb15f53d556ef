// Stand-in for the orhanobut logger's AndroidLogAdapter: isLoggable(priority, tag) says whether
// to log (the app overrides it); log(priority, tag, message) logs through the format strategy.
package com.orhanobut.logger;

public class AndroidLogAdapter {
    private final PrettyFormatStrategy formatStrategy;

    public AndroidLogAdapter(PrettyFormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
