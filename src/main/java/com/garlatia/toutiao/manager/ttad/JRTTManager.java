/*
 * Loads feed ads for a placement id through the ad SDK and hands the result to a one-method
 * callback. A fresh ad loader is created from the manager factory on each call.
 */
package com.garlatia.toutiao.manager.ttad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

/** Loads TT (Pangle) feed ads. */
public class JRTTManager {

    /** Calls back with the loaded ads, or null when the load fails. */
    public static void loadListAd(Context context, String placementId, LoadListAdCallBack callBack) {
        // Asks for a single 640 by 320 image ad for the placement, with deep links allowed.
        AdSlot slot = new AdSlot.Builder().setCodeId(placementId).setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320).setAdCount(1).build();
        TTAdManagerFactory.getInstance(context).createAdNative(context).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors reach the caller as null and the code and message are dropped, so callers
                // check for null before using the list.
                callBack.callBack(null);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                callBack.callBack(ads);
            }
        });
    }

    public interface LoadListAdCallBack {
        void callBack(List<TTFeedAd> listAd);
    }
}
