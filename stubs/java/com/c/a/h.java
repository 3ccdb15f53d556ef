// Stand-in for the logger library com.c.a: the format strategy. h.a() gives the builder, whose
// a(boolean) shows the thread, a(int) the number of calling methods shown, a(e) the output,
// a(String) the tag, a() builds.
package com.c.a;

public class h {
    private final boolean showThreadInfo;
    private final int methodCount;
    private final e strategy;
    private final String tag;

    private h(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        strategy = builder.strategy != null ? builder.strategy : new e();
        tag = builder.tag;
    }

    public static Builder a() {
        return new Builder();
    }

    public void a(int priority, String onceTag, String message) {
        String logTag = onceTag == null || onceTag.equals(tag) ? tag : tag + "-" + onceTag;
        if (showThreadInfo) {
            strategy.a(priority, logTag, "Thread: " + Thread.currentThread().getName());
        }
        int shown = 0;
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (shown < methodCount && !frame.getClassName().startsWith("com.c.a.")) {
                strategy.a(priority, logTag, frame.toString());
                shown++;
            }
        }
        strategy.a(priority, logTag, message);
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private e strategy;
        private String tag = "PRETTY_LOGGER";

        public Builder a(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder a(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder a(e strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder a(String tag) {
            this.tag = tag;
            return this;
        }

        public h a() {
            return new h(this);
        }
    }
}
