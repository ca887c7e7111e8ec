// Stand-in for the Pangle/TT ad SDK (not available here): hands the app one ad built from the AdSlot, on the main thread, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Each load posts its success callback to the main thread, or onError(40006) when the code id is blank. */
public class TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) { this.context = context; }

    private static boolean blank(AdSlot slot) { return slot == null || slot.codeId == null || slot.codeId.trim().isEmpty(); }

    public void loadBannerAd(AdSlot slot, BannerAdListener l) {
        handler.post(() -> {
            if (blank(slot)) l.onError(40006, "code id is empty"); else l.onBannerAdLoad(new TTBannerAd(context, slot));
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        handler.post(() -> {
            if (blank(slot)) { l.onError(40006, "code id is empty"); return; }
            List<TTFeedAd> ads = new ArrayList<>();
            ads.add(new TTFeedAd(slot));
            l.onFeedAdLoad(ads);
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeout) {
        handler.post(() -> {
            if (blank(slot)) l.onError(40006, "code id is empty"); else l.onSplashAdLoad(new TTSplashAd(context, slot));
        });
    }

    public interface BannerAdListener {
        void onError(int code, String message);
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }
}
