/*
 * Shows a splash ad through the Baidu SDK inside the given root layout and connects its callbacks
 * to BaseSplashAd. requestAd shrinks the root, inserts a SplashAdView and hands that view's inner
 * container to the SDK's SplashAd. The SDK listener then reports success or failure for the
 * request index. When the ad is presented it starts the five-second countdown, and it sends clicks
 * and dismissal to the shared SplashAdListener.
 */
package ad.placement.splash;

import ad.common.AdManager;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.SplashAd;

public class BaiduSplashAd extends BaseSplashAd {
    private static final String TAG = "BaiduSplashAd";

    private SplashAdView mAdView;

    public BaiduSplashAd(SplashAdParams adParams, RelativeLayout rootView, SplashAdListener splashAdListener) {
        super(adParams, rootView, AdManager.Provider.BAIDU);
        mAdView = new SplashAdView(rootView.getContext());
        // The view gets the listener too, so the countdown end and the skip button can also
        // finish the splash.
        mAdView.setSplashAdListener(splashAdListener);
        mSplashAdListener = splashAdListener;
    }

    @Override
    public void requestAd(final int index) {
        Log.i(TAG, "requestAd index = " + index);
        initBaiduSplashAd(index);
    }

    private void initBaiduSplashAd(final int index) {
        com.baidu.mobads.SplashAdListener splashAdListener = new com.baidu.mobads.SplashAdListener() {
            @Override
            public void onAdFailed(String s) {
                Log.i(TAG, "onAdFailed");
                onFailed(index);
            }

            /**
             * 通知上层广告已经展示
             */
            @Override
            public void onAdPresent() {
                Log.i(TAG, "onAdPresent");
                // Success is reported first; the countdown and the Baidu logo are drawn over the
                // SDK's ad only once the SDK says it is presented.
                onSucceed(index);
                mAdView.showAdTimer(5);
                AdManager.get().reportAdEventImpression(getAdParams());
                mAdView.showBaiduLogo();
            }

            /**
             * 广告被点击上报消息
             */
            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
                AdManager.get().reportAdEventClick(getAdParams());
                onClickedAd();
            }

            /**
             * 通知上层广告已经关闭/展示结束
             */
            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onAdDismissed");
                dismissAd();
            }
        };
        DisplayMetrics dm = mRootView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = mRootView.getLayoutParams();
        // The root is cut to 39/50 of the screen height with integer math, so a 1920 px screen
        // gives 1920 * 39 / 50 = 1497 px.
        lp.height = dm.heightPixels * 39 / 50;
        mRootView.setLayoutParams(lp);

        RelativeLayout splashContainer = mAdView.getView();
        mRootView.addView(splashContainer);

        // Constructing SplashAd starts the load into the view's container; the instance is not
        // kept because every result arrives through the listener.
        new SplashAd(mRootView.getContext(), mAdView.getAdContainer(), splashAdListener, getAdParams().getPlacementId(), true);
        // The request event is reported once per requestAd call, whatever the listener later
        // receives.
        AdManager.get().reportAdEventRequest(getAdParams());
    }
}
