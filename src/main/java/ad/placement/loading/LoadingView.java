/*
 * Drives the splash ad for an activity and is the listener for the ad it creates. loadAd checks
 * whether the "app" ad of the loading or rebootloading type should show. If so, it builds the
 * provider-specific ad events and starts the request; otherwise it finishes at once. Request
 * failure and the ad's finish both go through quitSplash, which tells the state listener to
 * finish. After a click, finishing is held back while the activity is paused, and onResume
 * completes it when the user returns. onDestroy destroys a received GDT view and drops the state
 * listener.
 */
package ad.placement.loading;

import ad.common.AdEvent;
import ad.common.AdManager;
import ad.common.AdRequest;
import ad.placement.splash.SplashAdParams;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.db.ta.sdk.TMShTmView;
import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.AdProvider;
import com.calrivex.sdk.rpc.AdType;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;

public class LoadingView implements BaseLoadingAd.SplashAdListener{

    protected static final String TAG = "SplashView";
    private boolean mIsForegroundAd;
    private Activity mCtx;
    private final RelativeLayout mContainer;
    private AdRequest mAdRequest = new AdRequest(6500);
    private boolean mAdClicked;
    private boolean mIsActivityVisible = false;
    private View mView;

    public LoadingView(Activity activity, RelativeLayout container) {
        mCtx = activity;
        mContainer = container;
    }

    /**
     * Always checks the "rebootloading" type, whatever the foreground state of the next load.
     */
    public static boolean shouldShowAd() {
        return AdManager.get().shouldShowAd("app", "rebootloading");
    }


    public void loadAd(boolean isForegroundAd, SplashAdStateListener splashAdStateListener) {
        mSplashAdStateListener = splashAdStateListener;
        mIsForegroundAd = isForegroundAd;
        String adType = mIsForegroundAd ? "rebootloading" : "loading";
        if (AdManager.get().shouldShowAd("app", adType)) {
            mAdRequest.setAdEvents(fillSplashAdEvents());
            mAdRequest.setOnFailedListener(() -> {
                Log.i(TAG, "onFailed");
                quitSplash();
            });
            mAdRequest.requestFirstAd();
        } else {
            quitSplash();
        }
    }

    private void quitSplash() {
        if (mSplashAdStateListener == null) return;
        // Trace: after a click with the activity paused, the finish is skipped here and is
        // delivered later by onResume.
        if (mAdClicked) {
            // After a click, finish only once the activity is visible again
            if (!mIsActivityVisible) {
                return;
            }
        }
        mSplashAdStateListener.finish();
    }

    public void onResume() {
        mIsActivityVisible = true;
        // Finishes on resume only after a click; a resume with no click does nothing here.
        if (mSplashAdStateListener != null && mAdClicked) {
            mSplashAdStateListener.finish();
        }
    }

    @Override
    public void finish() {
        quitSplash();
    }

    @Override
    public void getView(View view) {
        mView = view;
    }

    @Override
    public void onClickedAd() {
        mAdClicked = true;
    }

    private ArrayList<AdEvent> fillSplashAdEvents() {
        ArrayList<AdEvent> eventList = new ArrayList<>();
        // Uses the fully qualified AdManager with the rpc types and always asks for the Loading
        // type; the foreground flag travels only in splashAdParams.
        Ad ad = com.garlatia.toutiao.ad.AdManager.get().getAd(AdPageType.App, AdType.Loading);
        AdProvider provider = com.garlatia.toutiao.ad.AdManager.get().getProvider(ad);
        // Without a provider the list stays empty and is still handed to the request.
        if (provider != null) {
            SplashAdParams splashAdParams = new SplashAdParams();
            splashAdParams.setIsForeground(mIsForegroundAd);
            splashAdParams.setAd(ad, provider);

            Log.i(TAG, "fillSplashAdEvents "+ provider.getType());
            // Provider types other than Gdt and Yuezhuan add no event.
            switch (provider.getType()) {
                case Gdt:
                    eventList.add(new GDTLoadingAd(splashAdParams, mContainer, this));
                    break;
                case Yuezhuan:
                    eventList.add(new YmLoadingAd(splashAdParams, mContainer, this));
                    break;
            }
        }
        return eventList;
    }

    SplashAdStateListener mSplashAdStateListener;
    public interface SplashAdStateListener {
        void finish();
    }

    public void onDestroy() {
        // Only a GDT express view is destroyed here, and instanceof is false when no view was ever
        // received.
        if (mView instanceof NativeExpressADView) {
            ((NativeExpressADView) mView).destroy();
        }
        // With the listener cleared, any later quitSplash or onResume call does nothing.
        mSplashAdStateListener = null;
    }

    public void onPause() {
        mIsActivityVisible = false;
    }
    GetTuiaInterface mGetTuiaInterface;

    public void setGetTuiaInterface(GetTuiaInterface getTuiaInterface) {
        mGetTuiaInterface = getTuiaInterface;
    }

    public interface GetTuiaInterface{
        TMShTmView getTuia();
    }
}
