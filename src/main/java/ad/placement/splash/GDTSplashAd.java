/*
 * Shows a splash ad through the GDT SDK. requestAd shrinks the root to 39/50 of the screen height,
 * inserts a SplashAdView and constructs SplashAD with the view's container. The SDK then calls
 * back to report success or no fill for the request index, to log impressions and clicks, and to
 * dismiss. No SplashAdView countdown is started here, so the splash ends through onADDismissed.
 */
package ad.placement.splash;

import ad.common.AdManager;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GDTSplashAd extends BaseSplashAd {
    private static final String TAG = "GDTSplashAd";
    private final SplashAdView mAdView;

    public GDTSplashAd(SplashAdParams adParams, RelativeLayout rootView, SplashAdListener splashAdListener) {
        super(adParams, rootView, AdManager.Provider.GDT);
        mAdView = new SplashAdView(rootView.getContext());
        mSplashAdListener = splashAdListener;
    }

    @Override
    public void requestAd(final int index) {
        Log.i(TAG, "requestAd index = " + index);
        initGDTSplashAd(index);
    }

    void initGDTSplashAd(final int index) {
        // The metrics come from mCtx, which BaseSplashAd took from the root view's context.
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = mRootView.getLayoutParams();
        lp.height = dm.heightPixels * 39 / 50;
        mRootView.setLayoutParams(lp);
        RelativeLayout splashContainer = mAdView.getView();
        mRootView.addView(splashContainer);
        // The provider key from the params serves as the SDK app id, and the placement id picks
        // the slot.
        String appId = getAdParams().getProviderKey();
        try {
            // mCtx must be an Activity; otherwise the cast throws and the catch reports failure
            // for this index. Constructing SplashAD is what starts the load, and no separate load
            // call follows.
            new SplashAD((Activity) mCtx, mAdView.getAdContainer(), null, appId, getAdParams().getPlacementId(), new SplashADListener() {
                @Override
                public void onADDismissed() {
                    Log.i(TAG, "onADDismissed()!");
                    dismissAd();
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.e(TAG, "onNoAD()! errorCode = " + adError.getErrorCode());
                    onFailed(index);
                }

                @Override
                public void onADPresent() {
                    Log.i(TAG, "onADPresent()!");
                    onSucceed(index);
                    AdManager.get().reportAdEventImpression(getAdParams());
                }

                @Override
                public void onADClicked() {
                    Log.i(TAG, "onADClicked()!");
                    AdManager.get().reportAdEventClick(getAdParams());
                    onClickedAd();
                }

                @Override
                public void onADTick(long remainTime) {
                    Log.i(TAG, "onADTick()! until " + remainTime + "ms finished!");
                }

                @Override
                public void onADExposure() {

                }
            }, 5000);
        } catch (Exception e) {
            onFailed(index);
            e.printStackTrace();
        }
        // The request event is reported after the try block, so it is counted even when building
        // SplashAD threw.
        AdManager.get().reportAdEventRequest(getAdParams());
    }
}
