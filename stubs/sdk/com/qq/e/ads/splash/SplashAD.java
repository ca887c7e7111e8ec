// Stand-in for the GDT ad SDK (not available here): shows one splash ad built from the request in the container, no network.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Loading starts in the constructor, like the real SDK. On the main thread: onADPresent, onADExposure,
 * onADTick(3000/2000/1000) one second apart, then onADDismissed at 3000 ms. A click on the ad view gives
 * onADClicked; a click on the skip view dismisses at once. A blank pos id gives onNoAD(5004).
 */
public class SplashAD {
    private static final long SHOW_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Activity activity, ViewGroup container, View skip, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        handler.post(() -> {
            if (listener == null) return;
            if (posId == null || posId.trim().isEmpty() || container == null) {
                listener.onNoAD(new AdError(5004, "no ad for empty pos id"));
                return;
            }
            TextView ad = new TextView(container.getContext());
            ad.setText("GDT ad " + posId);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.WHITE);
            ad.setOnClickListener(v -> { if (!dismissed) listener.onADClicked(); });
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (skip != null) skip.setOnClickListener(v -> dismiss());
            listener.onADPresent();
            listener.onADExposure();
            for (long t = 0; t < SHOW_MS; t += 1000) {
                final long left = SHOW_MS - t;
                handler.postDelayed(() -> { if (!dismissed) listener.onADTick(left); }, t);
            }
            handler.postDelayed(this::dismiss, SHOW_MS);
        });
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }
}
