// Stand-in for the Huomeng ad SDK (not available here): shows one splash ad built from the pos id in the container, no network.
package com.hmob.hmsdk.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hmob.hmsdk.ads.AdError;

/**
 * load posts to the main thread: onADPresent, onADTick(3000/2000/1000) one second apart, then
 * onADDismissed at 3000 ms; a click on the ad gives onADClicked. A pos id <= 0 gives onNoAd.
 */
public class HMSplash {
    private final int posId;
    private final ViewGroup container;
    private final SplashListener listener;

    public HMSplash(int posId, ViewGroup container, int timeout, SplashListener listener) {
        this.posId = posId;
        this.container = container;
        this.listener = listener;
    }

    public void load(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener == null) return;
            if (posId <= 0 || container == null) { listener.onNoAd(new AdError(404, "no ad for pos id " + posId)); return; }
            TextView ad = new TextView(container.getContext());
            ad.setText("Huomeng ad " + posId);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.WHITE);
            ad.setOnClickListener(v -> listener.onADClicked());
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            for (int t = 0; t < 3000; t += 1000) {
                final int left = 3000 - t;
                handler.postDelayed(() -> listener.onADTick(left), t);
            }
            handler.postDelayed(listener::onADDismissed, 3000);
        });
    }
}
