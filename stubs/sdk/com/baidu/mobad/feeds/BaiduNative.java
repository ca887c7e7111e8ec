// Stand-in for the Baidu Mobads SDK (not available here): hands the app one native ad built from the place id, no network.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduNative {
    private final String placeId;
    private final BaiduNativeNetworkListener listener;

    public BaiduNative(Context context, String placeId, BaiduNativeNetworkListener listener) {
        this.placeId = placeId;
        this.listener = listener;
    }

    /** Posts onNativeLoad(one ad) to the main thread, or onNativeFail(LOAD_AD_FAILED) for a blank place id. */
    public void makeRequest(RequestParameters parameters) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (placeId == null || placeId.trim().isEmpty()) listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED);
            else listener.onNativeLoad(new ArrayList<>(Collections.singletonList(new NativeResponse(placeId))));
        });
    }

    public interface BaiduNativeNetworkListener {
        void onNativeLoad(List<NativeResponse> list);
        void onNativeFail(NativeErrorCode code);
    }
}
