// Stand-in for the orhanobut logger's PrettyFormatStrategy. newBuilder() gives the builder, whose
// showThreadInfo, methodCount, logStrategy and tag set the output; build() builds.
package com.orhanobut.logger;

public class PrettyFormatStrategy {
    private final boolean showThreadInfo;
    private final int methodCount;
    private final LogcatLogStrategy strategy;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        strategy = builder.strategy != null ? builder.strategy : new LogcatLogStrategy();
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void log(int priority, String onceTag, String message) {
        String logTag = onceTag == null || onceTag.equals(tag) ? tag : tag + "-" + onceTag;
        if (showThreadInfo) {
            strategy.log(priority, logTag, "Thread: " + Thread.currentThread().getName());
        }
        int shown = 0;
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (shown < methodCount && !frame.getClassName().startsWith("com.orhanobut.logger.")) {
                strategy.log(priority, logTag, frame.toString());
                shown++;
            }
        }
        strategy.log(priority, logTag, message);
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private LogcatLogStrategy strategy;
        private String tag = "PRETTY_LOGGER";

        public Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder logStrategy(LogcatLogStrategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
