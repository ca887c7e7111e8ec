// Stand-in for the GDT ad SDK (not available here): hands the app one native ad built from the request, no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeAD {
    private final String posId;
    private final NativeAdListener listener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Posts onADLoaded(one ad) to the main thread, or onNoAD(5004) when the pos id is blank. */
    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (posId == null || posId.trim().isEmpty()) {
                listener.onNoAD(new AdError(5004, "no ad for empty pos id"));
            } else {
                listener.onADLoaded(new ArrayList<>(Collections.singletonList(new NativeADDataRef(posId))));
            }
        });
    }

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> list);
        void onNoAD(AdError error);
        void onADStatusChanged(NativeADDataRef ad);
        void onADError(NativeADDataRef ad, AdError error);
    }
}
