/*
 * Shows a splash ad by creating a com.fenneLin.views.SplashAdView, adding it to the root layout
 * and mapping its callbacks onto the BaseSplashAd lifecycle. The constructor writes a wait time of
 * 3000L into the shared ad params. requestAd attaches the view, registers the listener and then
 * calls initAds with the provider key and placement id.
 */
package ad.placement.splash;

import ad.common.AdManager;

import android.util.Log;
import android.widget.RelativeLayout;

import com.fenneLin.views.MAdViewLoadListener;

public class YmSplashAd extends BaseSplashAd {

    private static final String TAG = "YmSplashAd";
    private final SplashAdView mAdView;

    public YmSplashAd(SplashAdParams params, RelativeLayout rootView, SplashAdListener listener) {
        super(params, rootView, AdManager.Provider.YUEZHUAN);
        mAdView = new SplashAdView(rootView.getContext());
        mSplashAdListener = listener;
        getAdParams().setWaitTime(3000L);
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initAd(index);
    }

    void initAd(final int index) {
        // The fully qualified name keeps this view apart from the same-package SplashAdView type
        // held in mAdView.
        com.fenneLin.views.SplashAdView adView = new com.fenneLin.views.SplashAdView(mCtx);
        mRootView.addView(adView);
        adView.setOnSplashAdViewListener(new MAdViewLoadListener() {

            @Override
            public void onApkDown() {

            }

            @Override
            public void onAdArrived() {
                Log.d(TAG, "onAdArrived");
            }

            // Success is reported only once the ad is displayed; onAdArrived only logs.
            @Override
            public void onAdDisplayed() {
                onSucceed(index);
                Log.d(TAG, "开屏广告显示成功");
            }

            @Override
            public void onAdFailed() {
                Log.d(TAG, "开屏广告显示失败");
                onFailed(index);
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "点击开屏广告");
                onClickedAd();
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "跳过开屏广告");
                dismissAd();
            }
        });
        // Loading starts only after the listener is set, so the display, failure, click and close
        // results reach the base class.
        adView.initAds(getAdParams().getProviderKey(), getAdParams().getPlacementId());
    }

}
