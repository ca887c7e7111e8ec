/*
 * Loads one TT feed ad for one unit through the SDK's TTAdNative. It builds an AdSlot from the
 * unit's placement id, reports the request and loads. The first returned ad goes into the shared
 * data bean before success, and an error or an empty list fails the event.
 */
package ad.placement.feeds;

import ad.AdEnvironment;
import ad.TTAdManagerHolder;
import ad.bean.FeedsAdDataBean;
import ad.common.AdManager;
import ad.protocol.AdBeanX;
import ad.utils.Utils;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

public class TTFeedsAd extends BaseFeedsAd {

    public TTFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean,int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean,adId, AdManager.Provider.TT,feedsAdDataBean);
    }

    @Override
    public void requestAd(int index) {
        initTTAd(index);
    }

    private void initTTAd(int index) {
        // An empty placement id falls back to the fixed code id given here; images are requested
        // at 690 by 388.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TextUtils.isEmpty(getAdParams().getPlacementId()) ? "900770490" : getAdParams().getPlacementId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388)
                //此参数表示一次拉取广告的条数
                .setAdCount(1)
                .build();
        AdManager.get().reportAdEventRequest(getAdParams());
        TTAdManagerHolder.getInstance(AdEnvironment.getInstance().getContext())
                .createAdNative(AdEnvironment.getInstance().getContext())
                .loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        onFailed(index);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        // An empty list is sent through onError, so it fails exactly like an SDK
                        // error; only the first ad is kept even if more arrive.
                        if (Utils.isCollectionEmpty(list)) {
                            onError(0, "error");
                            return;
                        }
                        mFeedsAdDataBean.setTTFeedAd(list.get(0));
                        onSucceed(index);
                    }
                });
    }
}
