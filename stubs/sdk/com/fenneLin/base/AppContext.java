// Stand-in for the fenneLin (Ym) ad SDK's context holder (not in the sources).
package com.fenneLin.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the first non-null context passed to init and a user-agent.
 */
public class AppContext {
    public static String userAgent = "";
    private static Context context;

    public static synchronized void init(Context c) {
        if (context != null || c == null) return;
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        String ua = System.getProperty("http.agent");
        userAgent = ua != null ? ua : "Dalvik/2.1.0 (Linux; U; Android)";
    }

    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("fennelin_ad", Context.MODE_PRIVATE);
    }
}
