// Stand-in for the Baidu Mobads SDK (not available here): one native ad whose texts and image URL come from the place id.
package com.baidu.mobad.feeds;

import android.util.Log;
import android.view.View;

public class NativeResponse {
    private final String placeId;
    private boolean impressed;

    NativeResponse(String placeId) { this.placeId = placeId; }

    public String getTitle() { return "Baidu ad " + placeId; }
    public String getDesc() { return "Baidu ad description " + placeId; }
    public String getImageUrl() { return "http://ad.example/baidu/" + placeId + ".png"; }

    /** Records the impression once per ad (no network). */
    public void recordImpression(View view) {
        if (!impressed) Log.i("Baidu", "impression " + placeId);
        impressed = true;
    }

    /** Records the click; no landing page, no network. */
    public void handleClick(View view) { Log.i("Baidu", "click " + placeId); }
}
