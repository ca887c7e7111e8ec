// Stand-in for the GDT ad SDK (not available here): hands the app one express ad view built from the request, no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final String posId;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Only stored here; the real SDK applies it to video ads.
     */
    public void setVideoOption(VideoOption option) { videoOption = option; }

    /** Posts onADLoaded(one view) to the main thread, or onNoAD(5004) when the pos id is blank. */
    public void loadAD(int count) {
        // count is ignored, so at most one view comes back, while the real GDT SDK asks for up to
        // count ads.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (posId == null || posId.trim().isEmpty()) {
                listener.onNoAD(new AdError(5004, "no ad for empty pos id"));
            } else {
                listener.onADLoaded(new ArrayList<>(Collections.singletonList(new NativeExpressADView(context, size, posId, listener))));
            }
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);
        void onADLoaded(List<NativeExpressADView> views);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onADOpenOverlay(NativeExpressADView view);
        void onADCloseOverlay(NativeExpressADView view);
    }
}
