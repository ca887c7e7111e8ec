// Stand-in for the Sogou feed ads SDK (not available here): one ad whose title and images come from the mid.
package com.sogou.feedads.api;

import android.content.Context;
import android.util.Log;

public class AdData {
    private final String mid;
    private boolean impressed;

    AdData(String mid) { this.mid = mid; }

    public String getTitle() { return "Sogou ad " + mid; }

    /** Three images, the first being http://ad.example/sogou/<mid>.png, so group layouts fill too. */
    public String[] getImglist() {
        String base = "http://ad.example/sogou/" + mid;
        return new String[]{base + ".png", base + "_2.png", base + "_3.png"};
    }

    /** Records the impression once per ad (no network). */
    public void onAdImpression(Context context) {
        if (!impressed) Log.i("Sogou", "impression " + mid);
        impressed = true;
    }

    /** Records the click; no landing page, no network. */
    public void onAdClick(Context context) { Log.i("Sogou", "click " + mid); }
}
