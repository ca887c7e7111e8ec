/*
 * Coordinates one splash screen: it decides whether to show an ad, builds the provider-specific
 * splash for the configured launch ad, and tells the host through SplashAdStateListener when to
 * leave. loadAd checks AdManager, fills an AdRequest with the provider object chosen by
 * fillSplashAdEvents and starts it. Each provider reports back through this class as its
 * SplashAdListener. The host activity must forward onPause and onResume, so that a clicked ad,
 * which takes the user away, does not end the splash until the user returns.
 */
package ad.placement.splash;

import ad.common.AdEvent;
import ad.common.AdManager;
import ad.common.AdRequest;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import cn.evvitra.ad.moudle.splash.SplashManager;

import com.db.ta.sdk.TMShTmView;
import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.AdProvider;
import com.calrivex.sdk.rpc.AdType;

import java.util.ArrayList;
import java.util.List;

public class SplashView implements BaseSplashAd.SplashAdListener {
    protected static final String TAG = "SplashView";
    private Activity mCtx;
    private final RelativeLayout mContainer;
    private AdRequest mAdRequest = new AdRequest(6500L);
    /**
     * This stays false until the first onResume. That does not block the no-click case, because
     * quitSplash only looks at visibility after a click.
     */
    private boolean mIsActivityVisible = false;
    private boolean mAdClicked;
    private boolean mIsForegroundAd;
    SplashAdStateListener mSplashAdStateListener;
    GetTuiaInterface mGetTuiaInterface;


    public SplashView(Activity activity, RelativeLayout container) {
        mCtx = activity;
        mContainer = container;
    }

    /**
     * Checks only the "rebootloading" type, which loadAd uses for foreground ads.
     */
    public static boolean shouldShowAd() {
        return AdManager.get().shouldShowAd("app", "rebootloading");
    }

    public void loadAd(boolean isForegroundAd, SplashAdStateListener splashAdStateListener) {
        mSplashAdStateListener = splashAdStateListener;
        mIsForegroundAd = isForegroundAd;
        String adType = mIsForegroundAd ? "rebootloading" : "loading";
        // The splash ends at once when ads are off for this type, or when the ad list from
        // com.garlatia.toutiao.ad.AdManager is null.
        if (AdManager.get().shouldShowAd("app", adType)) {
            List<Ad> ads = com.garlatia.toutiao.ad.AdManager.get().getAds();
            Log.i(TAG, "initAd " + (ads == null));
            if (ads != null) {
                mAdRequest.setAdEvents(fillSplashAdEvents());
                // Any failure that AdRequest reports ends the splash through quitSplash.
                mAdRequest.setOnFailedListener(() -> {
                    Log.i(TAG, "onFailed");
                    quitSplash();
                });
                mAdRequest.requestFirstAd();
            } else {
                quitSplash();
            }
        } else {
            quitSplash();
        }
    }

    private void quitSplash() {
        // Finishes unless the ad was clicked while the activity is in the background. For example,
        // the user taps the ad and the landing page opens; onPause clears visibility, so the
        // countdown's finish is ignored, and onResume later finishes instead.
        if (mSplashAdStateListener != null && (!mAdClicked || mIsActivityVisible)) {
            mSplashAdStateListener.finish();
        }
    }

    public void onPause() {
        mIsActivityVisible = false;
    }

    public void onResume() {
        mIsActivityVisible = true;
        // Coming back after a click is where the splash ends, since quitSplash skipped it while
        // the activity was paused.
        if (mSplashAdStateListener != null && mAdClicked) {
            mSplashAdStateListener.finish();
        }
    }

    @Override
    public void finish() {
        quitSplash();
    }

    @Override
    public void onClickedAd() {
        mAdClicked = true;
    }

    /**
     * Builds a list with at most one entry, whose class is picked by the provider of the single
     * launch ad. The list is empty when no provider is found, when the type is not handled, or
     * when a Tuia ad arrives before setGetTuiaInterface was called.
     */
    private ArrayList<AdEvent> fillSplashAdEvents() {
        ArrayList<AdEvent> adEvents = new ArrayList<>();
        Ad ad = com.garlatia.toutiao.ad.AdManager.get().getAd(AdPageType.App, AdType.Launch);
        AdProvider adProvider = com.garlatia.toutiao.ad.AdManager.get().getProvider(ad);
        if (adProvider != null) {
            SplashAdParams splashAdParams = new SplashAdParams();
            // The foreground flag must be set before a provider constructor runs, since
            // BaseSplashAd reads it there to choose the ad type.
            splashAdParams.setIsForeground(mIsForegroundAd);
            splashAdParams.setAd(ad, adProvider);
            switch (adProvider.getType()) {
                case Gdt:
                    Log.i(TAG, "gdt");
                    adEvents.add(new GDTSplashAd(splashAdParams, mContainer, this));
                    break;
                case Baidu:
                    Log.i(TAG, "baidu");
                    adEvents.add(new BaiduSplashAd(splashAdParams, mContainer, this));
                    break;
                case Jrtt:
                    Log.i(TAG, "toutiao");
                    adEvents.add(new TTSplashAd(splashAdParams, mContainer, this));
                    break;
                case Ruishi:
                    Log.i(TAG, "ruishi");
                    adEvents.add(new EvviTraSplashAd(splashAdParams, mContainer, this));
                    break;
                case Adhub:
                    Log.i(TAG, "adhub");
                    adEvents.add(new AdHubSplashAd(splashAdParams, mContainer, this));
                    break;
                case Huomeng:
                    Log.i(TAG, "huomeng");
                    adEvents.add(new HMSplashAd(splashAdParams, mContainer, this));
                    break;
                case Yuezhuan:
                    Log.i(TAG, "yuezhuan");
                    adEvents.add(new YmSplashAd(splashAdParams, mContainer, this));
                    break;
                case Tuia:
                    Log.i(TAG, "tuia");
                    if (mGetTuiaInterface != null){
                        adEvents.add(new TuiaSplashAd(splashAdParams,mContainer,this,mGetTuiaInterface.getTuia()));
                    }
                    break;
                default:
                    break;
            }
        }
        return adEvents;
    }

    public void onDestroy() {
        // Delegates teardown to the SplashManager singleton.
        SplashManager.getInstance().onDestroy();
    }

    public interface SplashAdStateListener {
        void finish();
    }

    /**
     * The host supplies the Tuia view on demand. Set it before loadAd, otherwise a Tuia ad adds
     * nothing and AdRequest gets an empty list.
     */
    public interface GetTuiaInterface{
        TMShTmView getTuia();
    }

    public void setGetTuiaInterface(GetTuiaInterface getTuiaInterface) {
        this.mGetTuiaInterface = getTuiaInterface;
    }
}
