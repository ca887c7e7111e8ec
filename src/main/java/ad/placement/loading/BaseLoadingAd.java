/*
 * Base for splash-screen ads. The constructor stores the params and root view and takes the
 * context from the root view. It then stamps the params with page "app", the given provider, type
 * "rebootloading" for foreground launches or "loading" otherwise, and a wait time looked up for
 * that identity. dismissAd and onClickedAd forward to the listener only when one is set.
 */
package ad.placement.loading;

import ad.common.AdEvent;
import ad.common.AdManager;
import ad.common.AdRequestTimeManager;
import ad.placement.splash.SplashAdParams;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 开屏广告基类
 */

public abstract class BaseLoadingAd extends AdEvent {
    protected Context mCtx;
    protected RelativeLayout mRootView;
    protected boolean mIsForegroundAd;

    public BaseLoadingAd(SplashAdParams adParams, RelativeLayout rootView, int provider) {
        setAdParams(adParams);
        mRootView = rootView;
        mIsForegroundAd = adParams.isForeground();
        mCtx = mRootView.getContext();
        // The setWaitTime argument is evaluated after the earlier setters in the chain have run,
        // so getPage, getType and getProvider are called after page, provider and type are
        // assigned.
        getAdParams()
                .setPage("app")
                .setProvider(provider)
                .setType(mIsForegroundAd ? "rebootloading" : "loading")
                .setWaitTime(AdRequestTimeManager.getInstance().getWaitTime(AdManager.get().getAdIdentity(getPage(), getType(), getProvider())));
    }

    /**
     * Package-private, so subclasses assign it. While it is null, finish and click notifications
     * are dropped.
     */
    SplashAdListener mSplashAdListener;

    public interface SplashAdListener {
        void finish();
        void getView(View view);
        void onClickedAd();
    }

    protected void dismissAd(){
        if (mSplashAdListener != null) {
            mSplashAdListener.finish();
        }
    }

    protected void onClickedAd(){
        if (mSplashAdListener != null) {
            mSplashAdListener.onClickedAd();
        }
    }
}
