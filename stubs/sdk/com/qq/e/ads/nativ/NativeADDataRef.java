// Stand-in for the GDT ad SDK (not available here): one native ad whose texts and image URL come from the pos id.
package com.qq.e.ads.nativ;

import android.util.Log;
import android.view.View;

public class NativeADDataRef {
    private final String posId;
    private boolean exposured;

    NativeADDataRef(String posId) { this.posId = posId; }

    public String getTitle() { return "GDT ad " + posId; }
    public String getDesc() { return "GDT ad description " + posId; }
    public String getImgUrl() { return "http://ad.example/gdt/" + posId + ".png"; }

    /** Records the impression once per ad (no network). */
    public void onExposured(View view) {
        if (!exposured) Log.i("GDT", "exposure " + posId);
        exposured = true;
    }

    /** Records the click; no landing page, no network. */
    public void onClicked(View view) { Log.i("GDT", "click " + posId); }
}
