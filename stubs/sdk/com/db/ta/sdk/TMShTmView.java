// Stand-in for the Tuia ad SDK (not available here): a splash view showing one ad built from the ad id, no network.
package com.db.ta.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * loadAd posts to the main thread: onReceiveAd then onAdExposure, or onFailedToReceiveAd for an id <= 0.
 * After the countdown (setCountTtime seconds, default 3) it starts the target class set by
 * setTargetClass and finishes that Context when it is an Activity, as the real splash hands over.
 * Clicking the view gives onAdClick.
 */
public class TMShTmView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TMShTmListener listener;
    private Context targetContext;
    private Class<?> targetClass;
    private int countSeconds = 3;

    public TMShTmView(Context context) { super(context); }
    public TMShTmView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setTargetClass(Context context, Class<?> target) { targetContext = context; targetClass = target; }
    public void setCountTtime(int seconds) { if (seconds > 0) countSeconds = seconds; }
    public void setAdListener(TMShTmListener listener) { this.listener = listener; }

    public void loadAd(int adId) {
        handler.post(() -> {
            if (adId <= 0) { if (listener != null) listener.onFailedToReceiveAd(); return; }
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("Tuia ad " + adId);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.WHITE);
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
            if (listener != null) listener.onReceiveAd();
            if (listener != null) listener.onAdExposure();
            handler.postDelayed(this::finishCountdown, countSeconds * 1000L);
        });
    }

    private void finishCountdown() {
        if (targetContext == null || targetClass == null) return;
        Intent intent = new Intent(targetContext, targetClass);
        if (!(targetContext instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        targetContext.startActivity(intent);
        if (targetContext instanceof Activity) ((Activity) targetContext).finish();
    }
}
