/*
 * Loads one GDT native express ad as the splash. requestAd attaches a LoadingAdView to the root,
 * then creates a NativeExpressAD with the provider key and placement id. The first returned view
 * is rendered, and only a successful render counts as success. On success the view goes into the
 * container, a 5-second countdown starts and the listener receives the view so it can be destroyed
 * later. No ad, an empty or null list, or a render failure all report failure for the index.
 * Clicks are forwarded through onClickedAd.
 */
package ad.placement.loading;

import ad.common.AdManager;
import ad.placement.splash.SplashAdParams;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garlatia.toutiao.MyApplication;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * GDT 开屏广告
 */

public class GDTLoadingAd extends BaseLoadingAd  {
    private static final String TAG = "GDTLoadingAd";
    private NativeExpressADView mAd;
    private NativeExpressAD mImgAdManager;
    private final LoadingAdView mAdView;

    public GDTLoadingAd(SplashAdParams splashAdParams, RelativeLayout rootView, SplashAdListener splashAdListener) {
        super(splashAdParams, rootView, AdManager.Provider.GDT);
        // The same listener goes to the view, which uses it for skip and timeout finish, and is
        // kept here for getView and click notifications.
        mAdView = new LoadingAdView(rootView.getContext());
        mAdView.setSplashAdListener(splashAdListener);
        mSplashAdListener = splashAdListener;
    }

    @Override
    public void requestAd(final int index) {
        Log.i(TAG, "requestAd index = "+index);
        initGDTLoadingAd(index);
    }

    void initGDTLoadingAd(final int index){
        ViewGroup.LayoutParams lp = mRootView.getLayoutParams();
        // Setting the root's own layout params back on it re-applies them and requests a new
        // layout.
        mRootView.setLayoutParams(lp);
        mRootView.addView(mAdView.getView());
        ADSize adSize = new ADSize(-1, -1);
        // Built with the application instance rather than the activity held by the root view.
        mImgAdManager = new NativeExpressAD(MyApplication.instance, adSize, getAdParams().getProviderKey(), getAdParams().getPlacementId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i(TAG, "onNoAd: " + adError.toString());
                onFailed(index);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                Log.i(TAG, "onAdLoaded: ");
                // A null or empty list is handled exactly like onNoAD.
                if (views == null || views.isEmpty()) {
                    onFailed(index);
                } else {
                    // Only the first view is rendered. Success is reported later from
                    // onRenderSuccess, and failure from onRenderFail.
                    views.get(0).render();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onRenderFail: ");
                onFailed(index);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onRenderSuccess: ");
                onSucceed(index);
                mAd = nativeExpressADView;
                mAdView.getAdContainer().addView(mAd);
                // With 5, the timer shows 5 down to 0, one per second, then finishes about 6 s
                // after the render.
                mAdView.showAdTimer(5);
                if (mSplashAdListener != null) {
                    mSplashAdListener.getView(mAd);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onAdExposure: ");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onAdClicked: ");
                onClickedAd();
            }
            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADClosed: ");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        });
        // Requests exactly one ad, matching the use of only the first view.
        mImgAdManager.loadAD(1);
    }

}
