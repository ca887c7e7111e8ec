// Stand-in for the fenneLin (Ym) ad SDK's splash-ad source (not in the sources): builds one ad from the place id locally (no network) and puts its image into the SDK's image cache.
package com.fenneLin.ad;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.fenneLin.codec.StringEncoder;
import com.fenneLin.utils.StringUtils2;
import com.fenneLin.views.AdOptimizer;

import java.io.File;
import java.io.FileOutputStream;

public class SplashAdLoader {
    static final String HOST = "http://localhost/fennelin/";
    /** The creative: a 96x54 blue PNG. */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAGAAAAA2CAIAAAC3LQuFAAAAXUlEQVR42u3QMQ0AAAgDsClBL0bxgQM+viZV0FQPhygQJEiQIEGCBAlCkCBBggQJEiQIQYIECRIkSJAgBAkSJEiQIEGCBCFIkCBBggQJEoQgQYIECRIkSBCCBAn6tfVBQJKmv5ykAAAAAElFTkSuQmCC";
    public boolean adHandled;
    public boolean loadFailed;
    private final String placeId, slot;
    private final OnSplashAdLoadListener listener;
    private AdItem adItem;

    public SplashAdLoader(String placeId, String slot, OnSplashAdLoadListener listener) {
        this.placeId = placeId;
        this.slot = slot;
        this.listener = listener;
    }

    /**
     * Posts onSplashAdLoadComplete to the main thread: true with getAdItem() set, or false (and loadFailed) for a
     * blank place id. The image is written to the cache file just before the call.
     */
    public void GetAds() {
        final boolean ok = StringUtils2.isNotBlank(placeId);
        if (ok) {
            String q = "?placeid=" + placeId + "&slot=" + slot;
            AdItem it = new AdItem();
            it.setAd_pic(HOST + "img/" + StringEncoder.encode(placeId + "/" + slot) + ".png");
            it.setAdTitle("Ym " + placeId);
            it.setActiontype("1");
            it.setActionParams(HOST + "ldp" + q);
            it.setShowurl(new String[]{HOST + "show" + q});
            it.setClickurl(new String[]{HOST + "click" + q + "&x=__X__&y=__Y__&w=__W__&h=__H__"});
            adItem = it;
        } else {
            loadFailed = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) cache(adItem.getAd_pic(), PNG);
            if (listener != null) listener.onSplashAdLoadComplete(ok);
        });
    }

    static void cache(String url, String base64) {
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ibkcache/" + StringEncoder.encode(url));
        if (f.isFile()) return;
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
        } catch (Exception ignored) {
        }
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public interface OnSplashAdLoadListener {
        void onSplashAdLoadComplete(boolean isAd);
    }

    public static class AdItem extends AdOptimizer.MAdOptItem {
        private String adBg;
        private int timeOut = 5000;

        /** Optional background image URL (none here). */
        public String getAdBg() { return adBg; }
        public void setAdBg(String s) { adBg = s; }
        /** How long the ad stays, in ms. */
        public int getTimeOut() { return timeOut; }
        public void setTimeOut(int ms) { timeOut = ms; }
    }
}
