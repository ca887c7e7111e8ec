// Stand-in for the Pangle/TT ad SDK (not available here): keeps the init settings and creates TTAdNative loaders, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Setters such as setTitleBarTheme and openDebugMode ignore their arguments here, while the real
 * SDK applies these settings.
 */
public class TTAdManager {
    String appId, name;
    TTGlobalAppDownloadListener downloadListener;

    TTAdManager() { }

    public TTAdManager setAppId(String appId) { this.appId = appId; return this; }
    public TTAdManager setName(String name) { this.name = name; return this; }
    public TTAdManager setTitleBarTheme(int theme) { return this; }
    public TTAdManager setAllowShowNotifiFromSDK(boolean allow) { return this; }
    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) { return this; }
    public TTAdManager openDebugMode() { return this; }
    public TTAdManager setGlobalAppDownloadListener(TTGlobalAppDownloadListener l) { downloadListener = l; return this; }
    public TTAdManager setDirectDownloadNetworkType(int... types) { return this; }

    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }
}
