// Stand-in for the Pangle/TT ad SDK (not available here): one feed ad whose texts and images come from the code id, no network.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * registerViewForInteraction posts onAdShow(this) once per ad; a click on a click view gives
 * onAdClicked(view, this), on a creative view onAdCreativeClick(view, this).
 */
public class TTFeedAd {
    private static final String BASE = "http://ad.example/tt/";
    private final String codeId;
    private boolean shown;

    TTFeedAd(AdSlot slot) { codeId = slot.codeId; }

    public String getTitle() { return "TT ad " + codeId; }
    public String getDescription() { return "TT ad description " + codeId; }
    public String getSource() { return "TT"; }
    public TTImage getIcon() { return new TTImage(BASE + codeId + "_icon.png"); }

    /** Three images, the first being http://ad.example/tt/<codeId>.png, so single and group layouts both fill. */
    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        list.add(new TTImage(BASE + codeId + ".png"));
        list.add(new TTImage(BASE + codeId + "_2.png"));
        list.add(new TTImage(BASE + codeId + "_3.png"));
        return list;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener l) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(c -> { if (l != null) l.onAdClicked(c, this); });
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(c -> { if (l != null) l.onAdCreativeClick(c, this); });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!shown && l != null) { shown = true; l.onAdShow(this); }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTFeedAd ad);
        void onAdCreativeClick(View view, TTFeedAd ad);
        void onAdShow(TTFeedAd ad);
    }
}
