// Stand-in for the EvviTra ad SDK's entry point (not in the sources): holds the app id given to init.
package cn.evvitra.ad.core;

import android.content.Context;

public class ADManager {
    private static AppInfo appInfo;

    public static void init(Context context, String appid) {
        appInfo = new AppInfo(appid);
    }

    /** Null until init was called. */
    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static class AppInfo {
        private final String appid;

        public AppInfo(String appid) {
            this.appid = appid;
        }

        public String getAppid() {
            return appid;
        }
    }
}
