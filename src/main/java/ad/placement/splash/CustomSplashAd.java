/*
 * Shows a self-served image splash built from a configured unit bean instead of a third-party SDK.
 * requestAd reports the request, shrinks the root to 39/50 of the screen height and inserts a
 * SplashAdView, then fails the index when the bean has no content URL. Otherwise it reports
 * success and, if the index is still valid, loads the image and starts the five-second countdown.
 * It reports the impression both to AdManager and to the bean's own show URLs.
 */
package ad.placement.splash;

import ad.common.AdManager;
import ad.protocol.AdBeanX;
import ad.utils.AdUtils;
import ad.view.DraweeContentView;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 自定义广告
 *
 */
public class CustomSplashAd extends BaseSplashAd {

    private SplashAdView mAdView;
    private Activity mActivity;
    private AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public CustomSplashAd(AdBeanX.ConfigsBean.AdBean.UnitsBean bean, SplashAdParams adParams, RelativeLayout rootView, Activity activity, SplashAdListener splashAdListener) {
        super(adParams, rootView, AdManager.Provider.CUSTOM);
        mAdView = new SplashAdView(rootView.getContext());
        // The countdown end and the skip button finish the splash.
        mAdView.setSplashAdListener(splashAdListener);
        mSplashAdListener = splashAdListener;
        mActivity = activity;
        mUnitsBean = bean;
    }

    @Override
    public void requestAd(final int index) {
        initCustomAd(index);
    }

    private void initCustomAd(final int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        RelativeLayout splashContainer = mAdView.getView();
        DisplayMetrics dm = mRootView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = mRootView.getLayoutParams();
        lp.height = dm.heightPixels * 39 / 50;
        mRootView.setLayoutParams(lp);
        mRootView.addView(splashContainer);

        DraweeContentView adContentView = mAdView.getAdContentView();
        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = mUnitsBean.getCustomBean();
        // A missing bean and an empty content URL both count as no fill.
        if (customBean == null || TextUtils.isEmpty(customBean.getContent_url())) {
            onFailed(index);
        } else {
            // onSucceed runs before isValid, so an index that is no longer valid is still reported
            // as a success, but nothing is drawn or counted as shown.
            onSucceed(index);
            if (isValid(index)) {
                adContentView.loadImage(customBean.getContent_url());
                mAdView.showAdTimer(5);
                AdManager.get().reportAdEventImpression(getAdParams());
                AdUtils.reportAdShowEvent(customBean.getShow_urls());
                // Taps are ignored when there is no jump URL, and only taps that open a landing
                // page are reported as clicks. This path never calls onClickedAd, so SplashView
                // does not mark the ad as clicked.
                adContentView.setOnClickListener((view) -> {
                    if (!TextUtils.isEmpty(customBean.getJump_url())) {
                        AdUtils.loadLandUrl(customBean.getJump_url(), customBean.getJump_type(), mActivity);
                        AdManager.get().reportAdEventClick(getAdParams());
                        AdUtils.reportAdClickEvent(customBean.getClick_urls());
                    }
                });
            }
        }
    }
}
