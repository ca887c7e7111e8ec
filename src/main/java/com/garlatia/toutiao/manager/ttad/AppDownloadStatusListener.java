package com.garlatia.toutiao.manager.ttad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;

/** Pangle's global listener for the apps its ads download. */
public class AppDownloadStatusListener implements TTGlobalAppDownloadListener {
    private final Context mContext;

    public AppDownloadStatusListener(Context context) {
        mContext = context;
    }
}
