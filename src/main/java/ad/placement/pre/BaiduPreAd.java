/*
 * Loads one native ad for a pre-roll slot through BaiduNative and turns the first usable response
 * into a PreAd for the listener. A request event is reported before each load. Load failures,
 * empty lists and responses without an image URL all end in onFailed with the caller's index. Once
 * a response is stored, onAdShow and onAdClick forward to its recordImpression and handleClick and
 * report the matching event through AdManager. Until then, both do nothing.
 */
package ad.placement.pre;

import ad.common.AdManager;
import ad.common.AdParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;

import java.util.List;

public class BaiduPreAd extends BasePreAd {
    /**
     * This is assigned before the image check, so a response rejected for having no image URL
     * stays stored.
     */
    private NativeResponse nativeResponse;

    public BaiduPreAd(AdParams adParams, PreAdManager.AdStateListener adStateListener, Context context) {
        super(adParams, AdManager.Provider.BAIDU, adStateListener,context);
    }

    @Override
    public void requestAd(final int index) {
        //上报一次广告请求事件
        AdManager.get().reportAdEventRequest(getAdParams());
        BaiduNative baiduNative = new BaiduNative(mContext, getAdParams().getPlacementId(), new BaiduNative.BaiduNativeNetworkListener() {

            @Override
            public void onNativeFail(NativeErrorCode arg0) {
                onFailed(index);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> arg0) {
                // A null or empty list counts as failure.
                if (arg0 == null || arg0.size() < 1) {
                    onFailed(index);
                    return;

                } else {
                    nativeResponse = arg0.get(0);
                    if (nativeResponse == null || TextUtils.isEmpty(nativeResponse.getImageUrl())) {
                        onFailed(index);
                    } else {
                        onSuccess(PreAd.parse(nativeResponse), index);
                    }
                }

            }
        });
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(2)
                .build();
        baiduNative.makeRequest(requestParameters);
    }

    @Override
    public void onAdClick(View view) {
        // A click before any response is loaded is ignored and not reported.
        if (nativeResponse != null) {
            nativeResponse.handleClick(view);
            AdManager.get().reportAdEventClick(getAdParams());
        }
    }

    @Override
    public void onAdShow(View view) {
        // The impression is reported only when a response exists, and each call reports again.
        if (nativeResponse != null) {
            nativeResponse.recordImpression(view);
            AdManager.get().reportAdEventImpression(getAdParams());
        }
    }
}
