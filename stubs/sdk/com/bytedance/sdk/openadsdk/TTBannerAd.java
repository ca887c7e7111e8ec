// Stand-in for the Pangle/TT ad SDK (not available here): a banner whose view shows the ad title at the requested size, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** setBannerInteractionListener posts onAdShow(view, 2) once; clicking the view gives onAdClicked(view, 2). */
public class TTBannerAd {
    private final TextView view;
    private AdInteractionListener listener;
    private boolean shown;

    TTBannerAd(Context context, AdSlot slot) {
        view = new TextView(context);
        view.setText("TT ad " + slot.codeId);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.width > 0 ? slot.width : ViewGroup.LayoutParams.MATCH_PARENT, slot.height > 0 ? slot.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, 2); });
    }

    public View getBannerView() { return view; }

    public void setBannerInteractionListener(AdInteractionListener l) {
        listener = l;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!shown && listener != null) { shown = true; listener.onAdShow(view, 2); }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
    }
}
