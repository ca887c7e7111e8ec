package com.garlatia.toutiao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {
    /** Formats a time in seconds with the pattern. */
    public static String getTodayDateTime(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** Like getTodayDateTime, but recent times read "刚刚", "n分钟前", "n小时前". */
    public static String getTodayDateTimes(String seconds, String pattern) {
        long ago = System.currentTimeMillis() / 1000 - Long.parseLong(seconds);
        if (ago < 60) return "刚刚";
        if (ago < 3600) return ago / 60 + "分钟前";
        if (ago < 86400) return ago / 3600 + "小时前";
        return getTodayDateTime(seconds, pattern);
    }
}
