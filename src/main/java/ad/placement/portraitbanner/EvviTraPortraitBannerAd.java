/*
 * Shows a native feed ad from NativeManager as a portrait banner. Each request inflates a new
 * banner layout and asks NativeManager for a feed by placement id. On success it fills the
 * layout's title, description and first image, and wires clicks back to NativeManager. It then
 * hands the view to the banner listener. Success and failure are reported through onSucceed and
 * onFailed with the caller's index, and the show, click and exposure callbacks only log.
 */
package ad.placement.portraitbanner;

import ad.common.AdManager;
import ad.common.AdParams;
import ad.view.DraweeContentView;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import cn.evvitra.ad.moudle.natives.NativeAdStatusChangeListener;
import cn.evvitra.ad.moudle.natives.NativeListener;
import cn.evvitra.ad.moudle.natives.NativeManager;
import cn.evvitra.ad.moudle.natives.model.NativeAdStateData;
import cn.evvitra.ad.moudle.natives.model.NativeFeeds;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.view.natives.NativeRelativeLayout;

import com.garlatia.toutiao.MyApplication;
import com.ralvotix.qmkb.R;

public class EvviTraPortraitBannerAd extends BasePortraitBannerAd {
    private static final String TAG="EvviTraPortraitBannerAd";
    public EvviTraPortraitBannerAd(Context context, AdParams adParams, OnBannerAdListener onBannerAdListener) {
        super(context, adParams, onBannerAdListener);
        // This runs after the base constructor, so the provider set on the shared AdParams is
        // overwritten with RUISHI for this ad.
        getAdParams().setProvider(AdManager.Provider.RUISHI);
    }

    @Override
    public void requestAd(int index) {
        initAd(index);
    }

    private void initAd(final int index) {
        // The layout is inflated before the request so the callbacks can capture it as a final
        // local, and each request builds its own view.
        final View adMessageView = View.inflate(mContext, R.layout.fg_ry_head_ad_message_evvitra, null);
        String adId = getAdParams().getPlacementId();
        // The request uses the application instance as its context rather than mContext.
        NativeManager.getInstance().requestFeeds(MyApplication.instance, adId, new NativeListener<NativeFeedsData>() {
            @Override
            public void onRequestSuccess(final NativeFeedsData data) {
                // A response without a nativead is treated the same as a failed request.
                if (data != null && data.getNativead() != null) {
                    Log.e(TAG, "数据获取成功 adId:" + data.getTagid() + "," + new Gson().toJson(data));
                    final NativeFeeds nativead = data.getNativead();
                    // Success is reported before the view is filled and delivered to the listener.
                    onSucceed(index);
                    ((TextView) adMessageView.findViewById(R.id.tab_banner_title)).setText(nativead.getTitle());
                    ((TextView) adMessageView.findViewById(R.id.tab_banner_content)).setText(nativead.getDesc());
                    DraweeContentView draweeContentView = adMessageView.findViewById(R.id.tad_banner_view);
                    // Only the first image URL is used, and a null or empty list leaves the image
                    // view unloaded while the ad is still shown.
                    if (nativead.getImg() != null && !nativead.getImg().isEmpty()) {
                        draweeContentView.loadImage(nativead.getImg().get(0).getUrl());
                    }
                    final NativeRelativeLayout adlayout = adMessageView.findViewById(R.id.ad_layout);
                    adlayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click is resolved with the context of the view's root, and
                            // status changes reported back are ignored.
                            NativeManager.getInstance().onClick(adMessageView.getRootView().getContext(), data, adlayout.getMonitorEvent(), new NativeAdStatusChangeListener() {
                                @Override
                                public void onAdStatusChange(NativeAdStateData nativeAdStateData) {

                                }
                            });
                        }
                    });
                    // With no listener, the ad still counts as succeeded but its view is never
                    // delivered or shown.
                    if (mOnBannerAdListener != null) {
                        mOnBannerAdListener.onGetView(adMessageView);
                        mOnBannerAdListener.onShow();
                    }
                } else {
                    onFailed(index);
                }
            }

            @Override
            public void onRequestFailed(String adId, int code, String message) {
                // Both the request path and the empty-data path end in onFailed with the same
                // index.
                onFailed(index);
                Log.e(TAG, "数据加载失败 : code = " + code + " , message = " + message + ",adId:" + adId);
            }

            @Override
            public void onShowSuccess() {
                Log.e(TAG, "onShowSuccess");
            }

            @Override
            public void onShowFail() {
                Log.e(TAG, "onShowFailed: ");
            }

            @Override
            public void onClick() {
                Log.e(TAG, "onBannerClicked");
            }

            @Override
            public void onExposure() {
                Log.e(TAG, "onExposure");
            }
        });
    }
}
