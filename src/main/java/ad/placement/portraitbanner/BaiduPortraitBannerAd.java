/*
 * Loads a Baidu banner for the portrait banner slot through one of two SDK paths, chosen by
 * placement type. Type 4 creates a Baidu AdView, hands it to the listener at once, and waits for
 * onAdShow to count success and an impression. Any other type requests native feed ads, fills an
 * inflated layout with title, description, image and Baidu logo, and then hands that layout over.
 * Both paths report request, impression and click events to AdManager and tell the base class
 * onSucceed or onFailed for the given index. isValid(index) decides whether a result is still
 * shown.
 */
package ad.placement.portraitbanner;

import ad.AdEnvironment;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.utils.AdUtils;
import ad.view.DraweeContentView;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.ralvotix.qmkb.R;

import java.util.List;

import org.json.JSONObject;

public class BaiduPortraitBannerAd extends BasePortraitBannerAd {
    private static final String TAG = "BaiduPortraitBannerAd";

    public BaiduPortraitBannerAd(Context context, AdParams adParams
            , OnBannerAdListener listener) {
        super(context, adParams, listener);
        // Tags the shared params with the Baidu provider so that the events reported later carry
        // it.
        getAdParams().setProvider(AdManager.Provider.BAIDU);

    }

    @Override
    public void requestAd(int index) {
        // BannerAdView sets type 4 for Baidu ads from its App/Banner config; units built from
        // AdParams alone take the feeds path unless their type is 4.
        if (getAdParams().getPlacementType() == 4) {
            initBaiduAd(index);
        } else {
            initBaiduAdFromFeeds(index);
        }
    }

    private void initBaiduAdFromFeeds(int index) {
        final View adMessageView = View.inflate(mContext, R.layout.fg_ry_head_ad_message, null);
        BaiduNative baiduNative = new BaiduNative(
                AdEnvironment.getInstance().getContext()
                , getAdParams().getPlacementId(), new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // When the index is no longer valid, the result is still reported as success, but
                // no view is built and no impression is recorded.
                if (!isValid(index)) {
                    onSucceed(index);
                    return;
                }
                // Only the first response is used; a null result from AdUtils falls through to the
                // failure branch.
                final NativeResponse nativeResponse = AdUtils.getBaiduNativeResponse(list, 0);
                if (nativeResponse != null) {
                    onSucceed(index);
                    ((TextView) (adMessageView.findViewById(R.id.tab_banner_title))).setText(nativeResponse.getTitle());
                    ((TextView) (adMessageView.findViewById(R.id.tab_banner_content))).setText(nativeResponse.getDesc());
                    ((DraweeContentView) (adMessageView.findViewById(R.id.tad_banner_view))).loadImage(nativeResponse.getImageUrl());
                    ImageView mAdlogo = adMessageView.findViewById(R.id.ad_logo);
                    mAdlogo.setVisibility(View.VISIBLE);
                    mAdlogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baidu_logo));
                    // Clicks on ad_layout go to the SDK's handleClick, and a click event is also
                    // reported to AdManager.
                    adMessageView.findViewById(R.id.ad_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            nativeResponse.handleClick(view);
                            AdManager.get().reportAdEventClick(getAdParams());
                        }
                    });
                    if (mOnBannerAdListener != null) {
                        mOnBannerAdListener.onGetView(adMessageView);
                        mOnBannerAdListener.onShow();
                    }
                    // The impression is recorded on the same ad_layout view that takes clicks,
                    // after the layout has been handed to the listener.
                    nativeResponse.recordImpression(adMessageView.findViewById(R.id.ad_layout));
                    AdManager.get().reportAdEventImpression(getAdParams());
                } else {
                    // A missing response goes through onNativeFail, so it is logged and reported
                    // with onFailed just like an SDK failure.
                    onNativeFail(NativeErrorCode.UNKNOWN);
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                Log.i(TAG, "baidu ad onAdFailed!,code = " + nativeErrorCode);
                onFailed(index);
            }
        });
        RequestParameters parameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(2).build();
        // The request event is reported just before makeRequest is called.
        AdManager.get().reportAdEventRequest(getAdParams());
        baiduNative.makeRequest(parameters);
    }

    private void initBaiduAd(final int index) {
        AdManager.get().reportAdEventRequest(getAdParams());

        // The AdView goes to the listener at the end of this method, before any callback, so it is
        // already in the layout while it loads.
        final AdView mBaiduAdView = new AdView(mContext, getAdParams().getPlacementId());
        mBaiduAdView.setListener(new AdViewListener() {
            @Override
            public void onAdReady(AdView adView) {
                Log.i(TAG, "baidu ad onAdReady!");
            }

            @Override
            public void onAdShow(JSONObject jsonObject) {
                Log.i(TAG, "baidu ad onAdShow!");
                // A show for an index that is no longer valid is only logged; the listener stays
                // attached.
                if (isValid(index)) {
                    AdManager.get().reportAdEventImpression(getAdParams());
                    onSucceed(index);
                    if (mOnBannerAdListener != null) {
                        mOnBannerAdListener.onShow();
                    }
                    // After the first valid show the listener is detached, so later shows, clicks
                    // and failures from this AdView no longer reach this object.
                    mBaiduAdView.setListener(null);
                }
            }

            @Override
            public void onAdClick(JSONObject jsonObject) {
                AdManager.get().reportAdEventClick(getAdParams());
                Log.i(TAG, "baidu ad onAdClick!");
            }

            @Override
            public void onAdFailed(String s) {
                Log.i(TAG, "baidu ad onAdFailed!");
                // A failure reports onFailed even though the AdView may already have been handed
                // to the listener.
                onFailed(index);
            }

            @Override
            public void onAdSwitch() {
                Log.i(TAG, "baidu ad onAdSwitch!");
            }

            @Override
            public void onAdClose(JSONObject jsonObject) {
                Log.i(TAG, "baidu ad onAdClose!");
            }
        });

        if (mOnBannerAdListener != null) {
            mOnBannerAdListener.onGetView(mBaiduAdView);
        }
    }
}
