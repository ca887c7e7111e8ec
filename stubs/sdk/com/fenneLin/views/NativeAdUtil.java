// Stand-in for the fenneLin (Ym) ad SDK's native-ad entry point (not in the sources): hands the app one ad built from the placement id (no network); show/click are recorded, a click opens the landing page.
package com.fenneLin.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fenneLin.ad.SplashAdLoader;
import com.fenneLin.base.AppContext;
import com.fenneLin.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdUtil {
    /** The creative: a 96x54 blue PNG as a data URI (Fresco reads it without network). */
    public static final String PIC = "data:image/png;base64," + SplashAdLoader.PNG;
    private static NativeAdUtil sInstance;
    private final Map<String, MNativeAdItem> ads = new HashMap<>();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
    private Context context;
    private String key;
    private int seq;

    public static synchronized NativeAdUtil getsInstance() {
        if (sInstance == null) sInstance = new NativeAdUtil();
        return sInstance;
    }

    public void init(Context context, String key) {
        AppContext.init(context);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.key = key;
    }

    /** Posts onComplete to the main thread: a new item (id "placementId_n") or null for a blank placement id. */
    public void requestAd(String placementId, MNativeAdListener listener) {
        MNativeAdItem item = null;
        if (StringUtils2.isNotBlank(placementId)) {
            synchronized (ads) {
                item = new MNativeAdItem(placementId + "_" + (++seq), PIC, "Ym " + placementId,
                        "http://localhost/fennelin/ldp?placeid=" + placementId + "&key=" + key);
                ads.put(item.getAdId(), item);
            }
        }
        final MNativeAdItem result = item;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(result);
        });
    }

    /** Records "show <adId>" once per ad. */
    public void show(String adId) {
        MNativeAdItem it = get(adId);
        if (it != null && !it.shown) {
            it.shown = true;
            reports.add("show " + adId);
        }
    }

    /** Records "click <adId> x,y wxh" and opens the ad's landing page (ACTION_VIEW). */
    public void click(Activity activity, String adId, int x, int y, int w, int h) {
        MNativeAdItem it = get(adId);
        if (it == null) return;
        reports.add("click " + adId + " " + x + "," + y + " " + w + "x" + h);
        Context c = activity != null ? activity : context;
        if (c == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(it.landingUrl));
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            c.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public void release(String adId) {
        synchronized (ads) {
            ads.remove(adId);
        }
    }

    /** Show and click records so far, oldest first. */
    public List<String> getReports() {
        return new ArrayList<>(reports);
    }

    private MNativeAdItem get(String adId) {
        synchronized (ads) {
            return ads.get(adId);
        }
    }

    public static class MNativeAdItem {
        private final String adId, adPic, adTitle, landingUrl;
        private boolean shown;

        public MNativeAdItem(String adId, String adPic, String adTitle, String landingUrl) {
            this.adId = adId;
            this.adPic = adPic;
            this.adTitle = adTitle;
            this.landingUrl = landingUrl;
        }

        public String getAdId() { return adId; }
        public String getAdPic() { return adPic; }
        public String getAdTitle() { return adTitle; }
        public String getLandingUrl() { return landingUrl; }

        @Override
        public String toString() {
            return "MNativeAdItem{" + adId + ", " + adTitle + "}";
        }
    }

    public interface MNativeAdListener {
        void onComplete(MNativeAdItem item);
    }
}
