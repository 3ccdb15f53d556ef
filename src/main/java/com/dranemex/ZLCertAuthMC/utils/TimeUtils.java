package com.dranemex.ZLCertAuthMC.utils;

/**
 * 毫秒时间戳的显示：日期、日期时间、距今多久
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatDate(long millis) {
        return DateUtils.formatDate(millis);
    }

    public static String formatDateTime(long millis) {
        return DateUtils.formatDateTime(millis);
    }

    /**
     * 刚刚 / N分钟前 / N小时前 / N天前，超过 30 天显示日期
     */
    public static String formatDuration(long millis) {
        long passed = System.currentTimeMillis() - millis;
        if (passed < MINUTE) {
            return "刚刚";
        } else if (passed < HOUR) {
            return passed / MINUTE + "分钟前";
        } else if (passed < DAY) {
            return passed / HOUR + "小时前";
        } else if (passed < 30 * DAY) {
            return passed / DAY + "天前";
        }
        return DateUtils.formatDate(millis);
    }
}
