/*
 * Reads and writes ints and booleans in the private preference file "ab", looking the file up
 * through the application instance on every call.
 */
package com.garlatia.toutiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlatia.toutiao.MyApplication;

/** Small counters and flags kept apart from the config preferences. */
public class ABPreferenceUtils {
    private static SharedPreferences prefs() {
        return MyApplication.Companion.getInstance().getSharedPreferences("ab", Context.MODE_PRIVATE);
    }

    public static int getIntParam(String key) {
        // A key that was never saved reads as 0.
        return prefs().getInt(key, 0);
    }

    public static void saveParam(String key, int value) {
        // apply writes to disk in the background, but the new value can be read at once.
        prefs().edit().putInt(key, value).apply();
    }

    public static void saveParam(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
