/*
 * Shows a splash ad through the bytedance open ad SDK and places the SDK's own view straight into
 * the root layout, without SplashAdView. requestAd builds an ad slot, reports the request and
 * starts loadSplashAd. On load the index is checked with isValid, the splash view is added, and
 * its interaction listener reports impressions and clicks and dismisses on skip or time-over.
 * Errors and timeouts both report failure for the index.
 */
package ad.placement.splash;

import ad.common.AdManager;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.garlatia.toutiao.utils.TTAdManagerHolder;

public class TTSplashAd extends BaseSplashAd {
    private static final String TAG = "TTSplashAd";

    public TTSplashAd(SplashAdParams adParams, RelativeLayout rootView, SplashAdListener splashAdListener) {
        super(adParams, rootView, AdManager.Provider.TT);
        // Only the listener is stored; this class has no countdown of its own and relies on the
        // SDK's skip and time-over callbacks to end the splash.
        mSplashAdListener = splashAdListener;
    }

    @Override
    public void requestAd(final int index) {
        Log.i(TAG, "requestAd index = " + index);
        initTTSplashAd(index);
    }

    private void initTTSplashAd(final int index) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TextUtils.isEmpty(getAdParams().getPlacementId()) ? "800770002" : getAdParams().getPlacementId()) //广告id（必填）
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        AdManager.get().reportAdEventRequest(getAdParams());
        TTAdNative ttAdNative = TTAdManagerHolder.getInstance().createAdNative(mCtx);
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "onError" + s + ":" + i);
                onFailed(index);
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "onTimeout");
                onFailed(index);
            }

            @Override
            public void onSplashAdLoad(com.bytedance.sdk.openadsdk.TTSplashAd ttSplashAd) {
                Log.i(TAG, "onSplashAdLoad");
                // isValid is checked before the null check, so a null ad for a stale index is
                // never inspected.
                if (isValid(index)) {
                    if (ttSplashAd == null) {
                        onFailed(index);
                        return;
                    }
                    Log.i(TAG, "onSplashAdLoad valid");
                    onSucceed(index);
                    View view = ttSplashAd.getSplashView();

                    // The root keeps its own height here; unlike the providers that use
                    // SplashAdView, it is not cut to 39/50.
                    mRootView.addView(view);
                    ttSplashAd.setSplashInteractionListener(new com.bytedance.sdk.openadsdk.TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            Log.d(TAG, "onAdClicked");
                            AdManager.get().reportAdEventClick(getAdParams());
                            onClickedAd();
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            Log.d(TAG, "onAdShow");
                            AdManager.get().reportAdEventImpression(getAdParams());
                        }

                        @Override
                        public void onAdSkip() {
                            dismissAd();
                        }

                        @Override
                        public void onAdTimeOver() {
                            Log.d(TAG, "onAdTimeOver");
                            dismissAd();
                        }
                    });
                } else {
                    // A stale index is still reported as a success, but the ad view is never added
                    // and no interaction listener is attached.
                    onSucceed(index);
                }
            }
        }, 1000);
    }
}
