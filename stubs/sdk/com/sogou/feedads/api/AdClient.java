// Stand-in for the Sogou feed ads SDK (not available here): hands the app one ad built from the chosen slot's mid, no network.
package com.sogou.feedads.api;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.sogou.feedads.data.entity.request.Muti;

import java.util.ArrayList;
import java.util.List;

/** with().muti(i).getAd(l) posts l.onSuccess(one ad) to the main thread, or l.onFailed for a missing slot or blank mid. */
public class AdClient {
    private final List<Muti> mutis;

    private AdClient(List<Muti> mutis) { this.mutis = mutis; }

    public static Builder newClient() { return new Builder(); }

    public Request with() { return new Request(); }

    /** Touch and scroll positions feed the real SDK's anti-fraud checks; nothing to do here. */
    public void onTouch(MotionEvent event) { }
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }

    public static class Builder {
        private final List<Muti> mutis = new ArrayList<>();

        public Builder muti(List<Muti> list) { if (list != null) mutis.addAll(list); return this; }
        public AdClient create() { return new AdClient(mutis); }
    }

    public class Request {
        private int index;

        public Request muti(int index) { this.index = index; return this; }

        public void getAd(AdRequestListener l) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (l == null) return;
                String mid = index >= 0 && index < mutis.size() ? mutis.get(index).getMid() : null;
                if (mid == null || mid.trim().isEmpty()) l.onFailed(new Exception("no ad for slot " + index));
                else l.onSuccess(new AdData(mid));
            });
        }
    }
}
