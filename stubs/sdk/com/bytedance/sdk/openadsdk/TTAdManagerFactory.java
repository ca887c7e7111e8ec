// Stand-in for the Pangle/TT ad SDK (not available here): the process-wide TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManagerFactory {
    private static final TTAdManager INSTANCE = new TTAdManager();

    public static TTAdManager getInstance(Context context) { return INSTANCE; }
}
