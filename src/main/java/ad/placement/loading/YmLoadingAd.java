/*
 * Shows one native image ad in a splash or loading layout through NativeAdUtil. The constructor
 * wraps the caller's SplashAdListener so that finishing also releases the loaded ad, and it
 * initialises NativeAdUtil with the provider key. requestAd adds the ad view to the root and asks
 * for an ad by placement id. A non-null result is stored in mAd, reported as success for the
 * index, drawn and timed, and wired to touch and click listeners. The touch listener records the
 * last touch point so that the click listener can pass coordinates and container size to
 * NativeAdUtil.click.
 */
package ad.placement.loading;

import ad.common.AdManager;
import ad.placement.splash.SplashAdParams;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garlatia.toutiao.MyApplication;
import com.fenneLin.views.NativeAdUtil;

public class YmLoadingAd extends BaseLoadingAd {
    private static final String TAG = "YmLoadingAd";
    private final LoadingAdView mAdView;
    private NativeAdUtil.MNativeAdItem mAd;

    /**
     * Shared by the touch and click listeners; it stays at (0,0) until the first touch on the ad
     * container.
     */
    private Point iTouchPoint = new Point();


    public YmLoadingAd(SplashAdParams adParams, RelativeLayout rootView, SplashAdListener splashAdLisener) {
        super(adParams, rootView, AdManager.Provider.YUEZHUAN);
        mAdView = new LoadingAdView(rootView.getContext());
        mAdView.setSplashAdListener(new SplashAdListener() {
            @Override
            public void finish() {
                if (splashAdLisener != null) {
                    splashAdLisener.finish();
                }
                // mAd is still null if finish comes before an ad has loaded, and then nothing is
                // released.
                if (mAd != null) {
                    NativeAdUtil.getsInstance().release(mAd.getAdId());
                }
            }

            @Override
            public void getView(View v) {
                if (splashAdLisener != null) {
                    splashAdLisener.getView(v);
                }
            }

            @Override
            public void onClickedAd() {
                if (splashAdLisener != null) {
                    splashAdLisener.onClickedAd();
                }
            }
        });
        // The inherited field holds the unwrapped listener; only calls through mAdView's wrapper
        // release the ad.
        mSplashAdListener = splashAdLisener;
        NativeAdUtil.getsInstance().init(MyApplication.instance,getAdParams().getProviderKey());
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initYmLoadingAd(index);
    }

    void initYmLoadingAd(int index) {
        ViewGroup.LayoutParams params = mRootView.getLayoutParams();
        mRootView.setLayoutParams(params);
        mRootView.addView(mAdView.getView());
        NativeAdUtil.getsInstance().requestAd(getAdParams().getPlacementId(), new NativeAdUtil.MNativeAdListener() {
            @Override
            public void onComplete(NativeAdUtil.MNativeAdItem item) {
                // A null item is ignored: neither onSucceed nor onFailed is called for this index.
                if (item != null) {
                    mAd = item;
                    onSucceed(index);
                    mAdView.loadImage(item.getAdPic());
                    mAdView.showAdTimer(5);
                    NativeAdUtil.getsInstance().show(item.getAdId());
                    mAdView.getAdContainer().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickedAd();
                            // mCtx must be an Activity here, or the cast throws a
                            // ClassCastException when the ad is clicked.
                            NativeAdUtil.getsInstance().click((Activity) mCtx, item.getAdId(),iTouchPoint.x,iTouchPoint.y,
                                    mAdView.getAdContainer().getWidth(),mAdView.getAdContainer().getHeight());
                        }
                    });
                    mAdView.getAdContainer().setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            iTouchPoint.set((int) event.getX(),(int)event.getY());
                            // Returning false leaves the event unconsumed, so the view still
                            // handles it and the click listener fires.
                            return false;
                        }
                    });
                    Log.i(TAG, "onComplete " + item);
                }
            }
        });
    }
}
