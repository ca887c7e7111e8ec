/*
 * Loads a single native ad for a pre-roll slot through NativeAD and converts it to a PreAd. The
 * app key comes from AdManager by provider id, and the placement id from the params. The first
 * returned entry is used only if it has an image URL. A null or empty list, a missing image,
 * onNoAD and onADError each end in onFailed with the caller's index, and status changes only log.
 * After a load stores an entry, onAdShow and onAdClick forward exposure and click to it and report
 * the event.
 */
package ad.placement.pre;

import ad.AdEnvironment;
import ad.common.AdManager;
import ad.common.AdParams;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 腾讯广点通前贴
 */
public class GDTPreAd extends BasePreAd {
    protected static final String TAG = "GDTPreAd";


    /**
     * Set on every non-empty load, including one rejected for a missing image URL, and read by
     * onAdShow and onAdClick.
     */
    private NativeADDataRef mNativeADDataRef;

    public GDTPreAd(AdParams adParams, PreAdManager.AdStateListener adStateListener, Context context) {
        super(adParams, AdManager.Provider.GDT, adStateListener,context);
    }

    @Override
    public void onAdClick(View view) {
        // Clicks before any entry is stored are ignored and not reported.
        if (mNativeADDataRef != null) {
            mNativeADDataRef.onClicked(view);
            AdManager.get().reportAdEventClick(getAdParams());
        }
    }

    @Override
    public void onAdShow(View view) {
        if (mNativeADDataRef != null) {
            mNativeADDataRef.onExposured(view);
            AdManager.get().reportAdEventImpression(getAdParams());
        }
    }

    @Override
    public void requestAd(final int index) {
        // The request event is reported before loading starts, so it is counted even when the load
        // fails.
        AdManager.get().reportAdEventRequest(getAdParams());
        // The ad is created with the context from AdEnvironment rather than mContext.
        NativeAD nativeAD = new NativeAD(AdEnvironment.getInstance().getContext(),
                AdManager.get().getAdKey(getAdParams().getProviderId()), getAdParams().getPlacementId(),
                new NativeAD.NativeAdListener() {
                    @Override
                    public void onADLoaded(List<NativeADDataRef> list) {
                        // An empty result returns before the log below, so only non-empty loads
                        // are logged.
                        if (list == null || list.size() < 1) {
                            onFailed(index);
                            return;
                        }
                        mNativeADDataRef = list.get(0);
                        if (mNativeADDataRef == null || TextUtils.isEmpty(mNativeADDataRef.getImgUrl())) {
                            onFailed(index);
                        } else {
                            onSuccess(PreAd.parse(mNativeADDataRef), index);
                        }
                        Log.i(TAG, "initGDTAd, onADLoaded! listSize = " + list.size());
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        Log.i(TAG, "initGDTAd, onNoAD! messageId = " + error.getErrorCode());
                        onFailed(index);
                    }

                    @Override
                    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
                        Log.i(TAG, "initGDTAd, onADStatusChanged!");
                    }

                    @Override
                    public void onADError(NativeADDataRef nativeADDataRef, AdError error) {
                        Log.i(TAG, "initGDTAd, onADError!");
                        onFailed(index);
                    }
                });
        //前贴仅加载单条广告
        nativeAD.loadAD(1);
    }
}
