/*
 * Loads one banner into a 200 by 50 dp FrameLayout and gives that container to the listener before
 * the load ends, so the caller can place it at once and it fills in later. The constructor sets
 * the provider and wait time. requestAd builds an AdSlot, reports a Request event and starts the
 * load. Empty results go to onFailed, while a good result calls onSucceed and is inserted, with
 * Click and Impression reporting, only when isValid accepts the index.
 */
package ad.placement.banner;

import ad.TTAdManagerHolder;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.common.AdRequestTimeManager;
import ad.utils.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class TTBannerAd extends BaseBannerAd {

    private static final String TAG = "TTBannerAd";

    private Context mContext;

    public TTBannerAd(AdParams adParams, Context context, RelativeLayout container, OnBannerAdListener listener) {
        // The provider must be set before the next line, because getAdIdentity is keyed on page,
        // type and provider and the wait time is looked up for that identity.
        adParams.setProvider(AdManager.Provider.TT);
        adParams.setWaitTime(AdRequestTimeManager.getInstance().getWaitTime(
                AdManager.get().getAdIdentity(adParams.getPage(),adParams.getType(),adParams.getProvider())));
        setAdParams(adParams);

        mContext = context;
        mOnBannerAdListener = listener;

    }

    @Override
    public void requestAd(final int index) {
        Log.i(TAG, "requestAd index=" + index);
        initTTBannerData(index, getAdParams().getPlacementId(), getAdParams().getUnitId(), getAdParams().getAdId());
    }


    private void initTTBannerData(final int index, String placementId, final int unitId, final int adId) {

        final FrameLayout ttBannerView = new FrameLayout(mContext);
        // The 200 by 50 dp container has the same 4:1 ratio as the 600 by 150 image size requested
        // below.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Utils.dip2px(mContext, 200), Utils.dip2px(mContext, 50));
        ttBannerView.setLayoutParams(layoutParams);

        //创建AdSlot对象
        if (TextUtils.isEmpty(placementId)){
            // A fixed fallback code id is used when the params carry no placement id.
            placementId = "900770756";
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 150)
                .build();
        //请求广告
        AdManager.get().reportAdEventExplicit(AdManager.StatType.Request, adId, unitId);

        TTAdManagerHolder.getInstance(mContext).createAdNative(mContext).loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError");
                onFailed(index);
            }

            @Override
            public void onBannerAdLoad(final com.bytedance.sdk.openadsdk.TTBannerAd ad) {
                //banner广告请求成功
                if ( ad == null ){
                    // A null ad or a null banner view is treated like a load error and ends in
                    // onFailed for this index.
                    onError(0, "error");
                    return;
                }
                final View bannerView = ad.getBannerView();
                if (bannerView == null){
                    onError(0, "error");
                    return;
                }
                Log.i(TAG, "onBannerAdLoad");
                onSucceed(index);
                // onSucceed always runs first, and isValid then decides whether this index may
                // still show; a result refused here leaves the container empty.
                if (isValid(index)) {
                    Log.i(TAG,"onBannerAdLoad valid");
                    // Clearing old children keeps a single banner inside the container.
                    ttBannerView.removeAllViews();
                    ttBannerView.setVisibility(View.VISIBLE);
                    ttBannerView.addView(bannerView);
                    if (mOnBannerAdListener != null) {
                        mOnBannerAdListener.onShow();
                    }

                    ad.setBannerInteractionListener(new com.bytedance.sdk.openadsdk.TTBannerAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdManager.get().reportAdEventExplicit(AdManager.StatType.Click, adId, unitId);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            AdManager.get().reportAdEventExplicit(AdManager.StatType.Impression, adId, unitId);
                        }
                    });
                }
            }
        });


        // This runs right after loadBannerAd is called, not inside the callback, so the listener
        // receives the container while it is still empty.
        if (mOnBannerAdListener != null) {
            mOnBannerAdListener.onGetView(ttBannerView);
        }
    }

}
