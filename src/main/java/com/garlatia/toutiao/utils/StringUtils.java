/*
 * Formats byte counts as short readable sizes in 1024-based units, and finds the start index of
 * the n-th match of a regular expression in a string.
 */
package com.garlatia.toutiao.utils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static final long K = 1024L;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    public static String bytesToHuman(long value) {
        // Dividers run from largest to smallest, so the first one not above the value picks the
        // unit; for example, 1536 skips T, G and M, meets K, and formats as 1536/1024 = 1.5 KB.
        final long[] dividers = new long[]{T, G, M, K, 1};
        final String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};
        // Zero and negative values give "0 B"; any value of 1 or more meets at least the divider
        // 1, so the loop always sets result.
        if (value < 1)
            return "0 " + units[units.length - 1];
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (value >= divider) {
                result = format(value, divider, units[i]);
                break;
            }
        }
        return result;
    }

    private static String format(long value, long divider, String unit) {
        double result =
                divider > 1 ? (double) value / (double) divider : (double) value;
        // The #.## pattern keeps at most two decimals and drops trailing zeros, so 2048 bytes
        // print as "2 KB".
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }

    /**
     * flag counts matches from 1. symbol is compiled as a regular expression, so special
     * characters in it must be escaped. Fewer than flag matches give -1.
     */
    public static int getIndex(String input, int flag,String symbol) {
        Pattern p = Pattern.compile(symbol);
        Matcher m = p.matcher(input);
        int index = 0;
        // The loop stops at the flag-th match so that m still points at it; with symbol "," on
        // "a,b,c" and flag 2, the second comma gives 3.
        while (m.find()) {
            index++;
            if (index == flag) {
                break;
            }
        }
        return index == flag ? m.start() : -1;//m.start()取得的是当前找到的子字符串开始位置的索引
    }
}
