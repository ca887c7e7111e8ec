package ad.placement.splash;

import ad.common.AdManager;

import android.widget.RelativeLayout;

/** AdHub splash: the AdHub SDK is not part of this app, so it has no ad and the splash moves on. */
public class AdHubSplashAd extends BaseSplashAd {
    public AdHubSplashAd(SplashAdParams params, RelativeLayout rootView, SplashAdListener listener) {
        super(params, rootView, AdManager.Provider.ADHUB);
        mSplashAdListener = listener;
    }

    @Override
    public void requestAd(int index) {
        onFailed(index);
    }
}
