/*
 * Loads a Pangle banner for the portrait slot through the shared TTAdNative and passes its view to
 * the host. Load failure and success go back through onFailed and onSucceed with the caller's
 * index. Impressions and clicks are reported from the banner's interaction listener, and onShow
 * fires on the SDK's show callback, not on load.
 */
package ad.placement.portraitbanner;

import ad.common.AdManager;
import ad.common.AdParams;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.garlatia.toutiao.utils.TTAdManagerHolder;

/** Pangle (TT) banner. */
public class TTPortraitBannerAd extends BasePortraitBannerAd {
    private static final String TAG = "TTPortraitBannerAd";

    public TTPortraitBannerAd(Context context, AdParams adParams, OnBannerAdListener listener) {
        super(context, adParams, listener);
        getAdParams().setProvider(AdManager.Provider.TT);
    }

    @Override
    public void requestAd(int index) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getAdParams().getPlacementId())
                .setSupportDeepLink(true).setImageAcceptedSize(600, 150).build();
        AdManager.get().reportAdEventRequest(getAdParams());
        TTAdManagerHolder.getInstance().createAdNative(mContext).loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError " + code + " " + message);
                onFailed(index);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // onSucceed is reported before the null and isValid checks, so a null ad, or an
                // index for which isValid is false, still counts as loaded but gets no view or
                // listener.
                onSucceed(index);
                if (ad == null || !isValid(index)) return;
                if (mOnBannerAdListener != null) mOnBannerAdListener.onGetView(ad.getBannerView());
                // The interaction listener is attached only after the view has gone to the host.
                // Without it, no impression, click or onShow would be reported.
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdManager.get().reportAdEventClick(getAdParams());
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdManager.get().reportAdEventImpression(getAdParams());
                        if (mOnBannerAdListener != null) mOnBannerAdListener.onShow();
                    }
                });
            }
        });
    }
}
