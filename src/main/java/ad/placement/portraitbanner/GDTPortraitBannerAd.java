/*
 * Loads one GDT native express ad for the portrait banner slot and hands the rendered view to the
 * host. requestAd reports the request, loads a single ad and renders the first view. Success or
 * failure goes back through onSucceed and onFailed with the caller's index, while exposure and
 * click are reported to AdManager. The view reaches the listener only when the index is still
 * valid after rendering.
 */
package ad.placement.portraitbanner;

import ad.common.AdManager;
import ad.common.AdParams;

import android.content.Context;
import android.util.Log;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/** GDT native express banner. */
public class GDTPortraitBannerAd extends BasePortraitBannerAd {
    private static final String TAG = "GDTPortraitBannerAd";

    public GDTPortraitBannerAd(Context context, AdParams adParams, OnBannerAdListener listener) {
        super(context, adParams, listener);
        // Sets GDT as the provider on this ad's params, which every report call below passes on.
        getAdParams().setProvider(AdManager.Provider.GDT);
    }

    @Override
    public void requestAd(int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        // loadAD(1) requests a single ad, so only views.get(0) is ever used.
        new NativeExpressAD(mContext, new ADSize(-1, -2), getAdParams().getProviderKey(), getAdParams().getPlacementId(),
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.i(TAG, "onNoAD " + adError.getErrorCode());
                        onFailed(index);
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> views) {
                        // A null or empty list counts as a failure, just like onNoAD.
                        if (views == null || views.isEmpty()) {
                            onFailed(index);
                        } else {
                            // Success is not reported here; it waits for onRenderSuccess or
                            // onRenderFail.
                            views.get(0).render();
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView view) {
                        onFailed(index);
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                        // onSucceed is called before the isValid check, so success is reported
                        // even when the view is not handed on.
                        onSucceed(index);
                        if (isValid(index) && mOnBannerAdListener != null) {
                            mOnBannerAdListener.onGetView(view);
                            mOnBannerAdListener.onShow();
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {
                        AdManager.get().reportAdEventImpression(getAdParams());
                    }

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                        AdManager.get().reportAdEventClick(getAdParams());
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView view) {
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView view) {
                    }
                }).loadAD(1);
    }
}
