// Stand-in for the Baidu Mobads SDK (not available here): one interstitial built from the place id and size, no network.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * loadAdForVideoApp posts onAdReady (or onAdFailed for a blank place id) to the main thread;
 * showAdInParentForVideoApp adds a w x h view to the parent and posts onAdPresent; clicking that
 * view gives onAdClick(this).
 */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placeId;
    private InterstitialAdListener listener;
    private int width, height;
    private boolean ready;

    public InterstitialAd(Context context, AdSize size, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    public void setListener(InterstitialAdListener listener) { this.listener = listener; }

    public void loadAdForVideoApp(int width, int height) {
        this.width = width;
        this.height = height;
        handler.post(() -> {
            ready = placeId != null && !placeId.trim().isEmpty();
            if (listener == null) return;
            if (ready) listener.onAdReady(); else listener.onAdFailed("no ad for empty place id");
        });
    }

    public void showAdInParentForVideoApp(Activity activity, RelativeLayout parent) {
        if (!ready || parent == null) return;
        TextView ad = new TextView(context);
        ad.setText("Baidu ad " + placeId);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> { if (listener != null) listener.onAdClick(this); });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width > 0 ? width : RelativeLayout.LayoutParams.MATCH_PARENT, height > 0 ? height : RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(ad, lp);
        handler.post(() -> { if (listener != null) listener.onAdPresent(); });
    }
}
