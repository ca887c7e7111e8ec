/*
 * Shows an EvviTra splash in the root view through the SDK's singleton SplashManager. requestAd
 * sets the manager's container and target class, reports the request, then maps the SDK callbacks.
 * Request success goes to onSucceed, request or show failure to onFailed, show to an impression
 * report, click to a click report plus onClickedAd, and dismissal to dismissAd.
 */
package ad.placement.splash;

import ad.common.AdManager;

import android.util.Log;
import android.widget.RelativeLayout;

import cn.evvitra.ad.moudle.splash.SplashManager;
import cn.evvitra.ad.moudle.splash.SplashViewListener;

/** EvviTra ("Ruishi") splash through the SDK's SplashManager, shown in the root view. */
public class EvviTraSplashAd extends BaseSplashAd {
    private static final String TAG = "EvviTraSplashAd";

    public EvviTraSplashAd(SplashAdParams params, RelativeLayout rootView, SplashAdListener listener) {
        super(params, rootView, AdManager.Provider.RUISHI);
        mSplashAdListener = listener;
    }

    @Override
    public void requestAd(final int index) {
        // SplashManager is a singleton, so the container and target class set here replace any
        // earlier setting before showSplash runs.
        SplashManager manager = SplashManager.getInstance();
        manager.setSplashViewContainer(mRootView);
        // The host goes on through SplashView, so the SDK must not jump on its own.
        manager.setTargetClass(mCtx.getClass());
        manager.setAutoJumpToTargetWhenShowFailed(false);
        AdManager.get().reportAdEventRequest(getAdParams());
        manager.showSplash(mCtx, getAdParams().getPlacementId(), new SplashViewListener() {
            @Override
            public void onRequestSuccess(String adId, int width, int height) {
                onSucceed(index);
            }

            @Override
            public void onRequestFailed(String adId, int code, String message) {
                Log.i(TAG, "onRequestFailed " + code + " " + message);
                onFailed(index);
            }

            @Override
            public void onShowSuccess() {
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            // A show failure after a successful request calls onFailed for the same index that
            // already got onSucceed.
            @Override
            public void onShowFailed(String adId, int code, String message) {
                Log.i(TAG, "onShowFailed " + code + " " + message);
                onFailed(index);
            }

            @Override
            public void onClick() {
                AdManager.get().reportAdEventClick(getAdParams());
                onClickedAd();
            }

            @Override
            public void onDismissed() {
                dismissAd();
            }
        });
    }
}
