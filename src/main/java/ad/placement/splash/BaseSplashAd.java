/*
 * Shared base for the splash providers. It stores the root layout and its context and fills the ad
 * params with page, provider, splash type and a default 2000 ms wait time. It also forwards
 * dismissal and clicks to the SplashAdListener that each subclass assigns.
 */
package ad.placement.splash;

import ad.common.AdEvent;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseSplashAd extends AdEvent {
    protected RelativeLayout mRootView;
    protected boolean mIsForegroundAd;
    SplashAdListener mSplashAdListener;
    protected Context mCtx;

    public BaseSplashAd(SplashAdParams adParams, RelativeLayout rootView, int provider) {
        setAdParams(adParams);
        mRootView = rootView;
        mIsForegroundAd = adParams.isForeground();
        mCtx = rootView.getContext();
        // Foreground requests get the type "rebootloading" and all others "loading". Subclasses
        // may replace the wait time afterwards, as HMSplashAd does with 3000.
        getAdParams().setPage("app")
                .setProvider(provider)
                .setType(mIsForegroundAd ? "rebootloading" : "loading")
                .setWaitTime(2000L);
    }

    protected void dismissAd() {
        if (mSplashAdListener != null) {
            mSplashAdListener.finish();
        }
    }

    protected void onClickedAd() {
        if (mSplashAdListener != null) {
            mSplashAdListener.onClickedAd();
        }
    }

    public interface SplashAdListener {
        void onClickedAd();
        void finish();
    }
}
