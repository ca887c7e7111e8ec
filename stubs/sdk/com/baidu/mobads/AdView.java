// Stand-in for the Baidu Mobads SDK (not available here): a banner view that shows one ad built from the place id, no network.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Loading starts in the constructor; on the main thread the listener set by then gets onAdReady(this)
 * and onAdShow, or onAdFailed when the place id is blank. Clicking the view gives onAdClick.
 */
public class AdView extends FrameLayout {
    private static String appSid;
    private AdViewListener listener;

    public static void setAppSid(Context context, String sid) { appSid = sid; }

    public AdView(Context context, String placeId) {
        super(context);
        JSONObject info = new JSONObject(Collections.singletonMap("placeId", String.valueOf(placeId)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placeId == null || placeId.trim().isEmpty()) {
                if (listener != null) listener.onAdFailed("no ad for empty place id");
                return;
            }
            TextView title = new TextView(context);
            title.setText("Baidu ad " + placeId);
            title.setGravity(Gravity.CENTER);
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(v -> { if (listener != null) listener.onAdClick(info); });
            if (listener != null) listener.onAdReady(this);
            if (listener != null) listener.onAdShow(info);
        });
    }

    public void setListener(AdViewListener listener) { this.listener = listener; }
}
