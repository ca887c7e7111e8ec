/*
 * Formats numbers for display: floats with exactly two decimals, and second counts as
 * minutes:seconds, or hours:minutes:seconds from one hour up.
 */
package com.garlatia.toutiao.utils;

import java.text.DecimalFormat;
import java.util.Locale;

public class FormatUtils {
    public static String decimalFormatTwo(float value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** 125 gives "02:05", 3725 gives "01:02:05". */
    public static String formatSecondToTime(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
