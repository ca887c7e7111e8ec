// Stand-in for the fenneLin (Ym) ad SDK's string helper (not in the sources).
package com.fenneLin.utils;

public class StringUtils2 {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }
}
