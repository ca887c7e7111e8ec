// Stand-in for the Baidu Mobads SDK (not available here): shows one splash ad built from the place id in the container, no network.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Loading starts in the constructor. On the main thread: onAdPresent, then onAdDismissed 3000 ms later.
 * Clicking the ad (when clickable) gives onAdClick. A blank place id gives onAdFailed.
 */
public class SplashAd {
    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String placeId, boolean canClick) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener == null) return;
            if (placeId == null || placeId.trim().isEmpty() || container == null) {
                listener.onAdFailed("no ad for empty place id");
                return;
            }
            TextView ad = new TextView(context);
            ad.setText("Baidu ad " + placeId);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.WHITE);
            if (canClick) ad.setOnClickListener(v -> listener.onAdClick());
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdPresent();
            handler.postDelayed(listener::onAdDismissed, 3000);
        });
    }
}
