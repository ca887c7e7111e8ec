/*
 * Stores the ad config as a Gson JSON string under one key in a private preferences file and reads
 * that string back, or null when nothing has been saved. apply writes to disk asynchronously.
 */
package ad.utils;

import ad.protocol.AdBeanX;

import android.content.Context;

import com.google.gson.Gson;

/** The ad module's own preferences. */
public class ShareUtils {
    private static final String FILE = "ad_info";
    private static final String KEY_AD_INFO = "ad_info_bean";

    public static void saveAdInfoBean(Context context, AdBeanX adInfo) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putString(KEY_AD_INFO, new Gson().toJson(adInfo)).apply();
    }

    public static String getAdInfoBean(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY_AD_INFO, null);
    }
}
