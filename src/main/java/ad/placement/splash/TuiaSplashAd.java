/*
 * Loads a splash ad through a TMShTmView supplied by the caller and turns that view's listener
 * callbacks into the BaseSplashAd lifecycle. requestAd sets a countdown of 5, registers the
 * listener and then starts loading with the placement id parsed as an integer. A timeout, a load
 * failure or a failure to receive the ad reports onFailed for the request index. A received ad
 * reports onSucceed, and exposure and click events are also reported to AdManager.
 */
package ad.placement.splash;

import ad.common.AdManager;

import android.util.Log;
import android.widget.RelativeLayout;

import com.db.ta.sdk.TMShTmListener;
import com.db.ta.sdk.TMShTmView;

public class TuiaSplashAd extends BaseSplashAd {

    private static final String TAG = "TTSplashAd";
    private TMShTmView mTMShTmView;
    /**
     * The view is passed in rather than built here, so the caller creates it; the listener goes
     * into the inherited mSplashAdListener field.
     */
    public TuiaSplashAd(SplashAdParams params, RelativeLayout rootView, SplashAdListener listener,
                        TMShTmView tuiaAdView) {
        super(params, rootView, AdManager.Provider.TUI_A);
        mSplashAdListener = listener;
        mTMShTmView=tuiaAdView;
    }


    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initTuiaSplashAd(index);
    }


    private void initTuiaSplashAd(int index) {
        mTMShTmView.setCountTtime(5);
        // The listener is registered before loadAd below, and every callback reports against the
        // captured request index.
        mTMShTmView.setAdListener(new TMShTmListener() {
            @Override
            public void onAdExposure() {
                Log.d("TMShActivity","onAdExposure");
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            @Override
            public void onTimeOut() {
                Log.d("TMShActivity","onTimeOut");
                onFailed(index);
            }

            @Override
            public void onLoadFailed() {
                Log.d("TMShActivity","onLoadFailed");
                onFailed(index);
            }

            @Override
            public void onReceiveAd() {
                Log.d("TMShActivity","onReceiveAd");
                // onSucceed is reported in both branches; the view is attached to mRootView only
                // when isValid accepts this index.
                if (isValid(index)) {
                    Log.i(TAG, "onSplashAdLoad valid");
                    onSucceed(index);
                    mRootView.addView(mTMShTmView);
                } else {
                    onSucceed(index);
                }
            }

            @Override
            public void onAdClick() {
                Log.d("TMShActivity","onClick");
                AdManager.get().reportAdEventClick(getAdParams());
                onClickedAd();
            }

            @Override
            public void onFailedToReceiveAd() {
                Log.d("TMShActivity","onFailedToReceiveAd");
                onFailed(index);
            }

            @Override
            public void onCloseClick() {
                Log.d("TMShActivity","onCloseClick");
                // The close button ends the ad through dismissAd rather than through any failure
                // path.
                dismissAd();
            }
        });
        // The placement id must be a decimal integer string; any other id fails this index
        // before any request is made.
        try {
            mTMShTmView.loadAd(Integer.parseInt(getAdParams().getPlacementId()));
        } catch (NumberFormatException e) {
            onFailed(index);
        }
    }


}
