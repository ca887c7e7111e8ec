/*
 * Shows a splash ad through the HMSplash SDK directly in the given root layout, with no resizing
 * and no SplashAdView countdown. requestAd builds an HMSplash for the numeric placement id and
 * loads it with the base context. Its listener reports success or failure for the request index,
 * forwards clicks and dismisses the splash.
 */
package ad.placement.splash;

import ad.common.AdManager;

import android.util.Log;
import android.widget.RelativeLayout;

import com.hmob.hmsdk.ads.AdError;
import com.hmob.hmsdk.ads.splash.HMSplash;
import com.hmob.hmsdk.ads.splash.SplashListener;

public class HMSplashAd extends BaseSplashAd {
    private static final String TAG = "HMSplashAd";
    private final SplashAdView mAdView;

    public HMSplashAd(SplashAdParams adParams, RelativeLayout rootView, SplashAdListener splashAdListener) {
        super(adParams, rootView, AdManager.Provider.HUOMENG);
        mAdView = new SplashAdView(rootView.getContext());
        mSplashAdListener = splashAdListener;
        // Replaces the 2000 ms wait time set in BaseSplashAd with 3000 ms for this provider.
        getAdParams().setWaitTime(3000L);
    }

    @Override
    public void requestAd(final int index) {
        Log.i(TAG, "requestAd index = " + index);
        initAd(index);
    }
    void initAd(final int index) {
        // The placement id must be a decimal integer string: Integer.parseInt throws
        // NumberFormatException on anything else, including an empty id, and nothing in this
        // method catches it.
        HMSplash hmSplash = new HMSplash(
                Integer.parseInt(getAdParams().getPlacementId()),
                mRootView,
                5000,
                new SplashListener() {
                    @Override
                    public void onNoAd(AdError error) {
                        Log.i(TAG, error.getErrorMessage());
                        onFailed(index);
                    }

                    @Override
                    public void onADPresent() {
                        Log.i(TAG, "onADPresent");
                        onSucceed(index);
                    }

                    @Override
                    public void onADDismissed() {
                        Log.i(TAG, "onADDismissed");
                        dismissAd();
                    }

                    @Override
                    public void onADClicked() {
                        Log.i(TAG, "onADClicked");
                        // Clicks go only to onClickedAd; this class sends no events to AdManager.
                        onClickedAd();
                    }

                    @Override
                    public void onADTick(int millisUntilFinished) {
                        Log.i(TAG, String.valueOf(millisUntilFinished));
                    }
                }
        );
        hmSplash.load(mCtx);
    }
}
