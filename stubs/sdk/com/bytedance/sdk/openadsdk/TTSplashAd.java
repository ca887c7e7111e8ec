// Stand-in for the Pangle/TT ad SDK (not available here): a splash view with the ad title and a skip label, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * setSplashInteractionListener starts the show: on the main thread onAdShow(view, 2), then onAdTimeOver
 * 3000 ms later. Clicking the view gives onAdClicked(view, 2); clicking the skip label gives onAdSkip
 * and cancels the time-over.
 */
public class TTSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private AdInteractionListener listener;
    private boolean started, ended;

    TTSplashAd(Context context, AdSlot slot) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(context);
        title.setText("TT ad " + slot.codeId);
        title.setGravity(Gravity.CENTER);
        view.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.setOnClickListener(v -> { if (!ended && listener != null) listener.onAdClicked(v, 2); });
        skip.setOnClickListener(v -> end(true));
    }

    public View getSplashView() { return view; }

    public void setSplashInteractionListener(AdInteractionListener l) {
        listener = l;
        if (started) return;
        started = true;
        handler.post(() -> { if (!ended && listener != null) listener.onAdShow(view, 2); });
        handler.postDelayed(() -> end(false), 3000);
    }

    private void end(boolean skipped) {
        if (ended) return;
        ended = true;
        handler.removeCallbacksAndMessages(null);
        if (listener == null) return;
        if (skipped) listener.onAdSkip(); else listener.onAdTimeOver();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }
}
