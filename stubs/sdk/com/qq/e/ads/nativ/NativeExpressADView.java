// Stand-in for the GDT ad SDK (not available here): the express ad view, a FrameLayout showing the ad title, no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(px(size == null ? -1 : size.getWidth()), px(size == null ? -2 : size.getHeight())));
        TextView title = new TextView(context);
        title.setText("GDT ad " + posId);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> { if (this.listener != null) this.listener.onADClicked(this); });
    }

    private int px(int dp) {
        return dp < 0 ? dp : (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Posts onRenderSuccess then onADExposure to the main thread. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(this);
            if (listener != null) listener.onADExposure(this);
        });
    }

    /** Drops the content and the listener; later clicks and renders report nothing. */
    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
