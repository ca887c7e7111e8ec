/*
 * Runs one feed ad request for an ad id across all of its configured provider units and reports
 * the outcome to a listener. request() creates a fresh FeedsAdDataBean shared by all events and a
 * MultiAdRequest, wires its success and failure callbacks, turns the ad id's units into
 * provider-specific events and starts with the first. Each event writes its result into the shared
 * bean; once MultiAdRequest reports a perfect response, AdUtils builds the FeedsAdData for its
 * chosen provider from that bean, stamps the ad id on it and hands it over.
 */
package ad.placement.feeds;

import ad.bean.FeedsAdDataBean;
import ad.bean.feedsbean.FeedsAdData;
import ad.common.AdEvent;
import ad.common.AdManager;
import ad.common.MultiAdRequest;
import ad.protocol.AdBeanX;
import ad.utils.AdUtils;
import ad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRequest {
    private int mAdId;
    private OnAdRequestListener mOnAdRequestListener;
    /**
     * Replaced on each request() call; the events built in that call hold this same instance, so
     * one run's results are written only to its own bean.
     */
    private FeedsAdDataBean mFeedsAdDataBean;
    private MultiAdRequest mAdRequest;

    public interface OnAdRequestListener{
        void onFailed();
        void onSucceed(FeedsAdData feedsAdData);
    }

    public NativeAdRequest(int adId, OnAdRequestListener onAdRequestListener) {
        this.mAdId = adId;
        this.mOnAdRequestListener = onAdRequestListener;
    }

    public void request() {
        mFeedsAdDataBean = new FeedsAdDataBean();
        mAdRequest = new MultiAdRequest(5000L);
        // On an event failure the outcome depends on whether MultiAdRequest already has a perfect
        // response: if so the request is marked finished and data is built as in the success path;
        // if not, the listener hears onFailed each time this callback runs.
        mAdRequest.setOnFailedListener(() -> {
            if (mAdRequest.isPerfectResponse()) {
                mAdRequest.setRequestFinished();
                FeedsAdData feedsAdData = AdUtils.executeChannelAdData(mFeedsAdDataBean, mAdRequest.getPrefectProvider());
                if (feedsAdData != null) {
                    feedsAdData.mAdId = mAdId;
                    if (mOnAdRequestListener != null) {
                        mOnAdRequestListener.onSucceed(feedsAdData);
                    }
                } else {
                    if (mOnAdRequestListener != null) {
                        mOnAdRequestListener.onFailed();
                    }
                }
            }else {
                if (mOnAdRequestListener != null){
                    mOnAdRequestListener.onFailed();
                }
            }
        });
        // On success the listener hears only when the response is perfect: onSucceed when it
        // yields data, else onFailed, as the request is finished. Otherwise nothing is reported.
        mAdRequest.setOnSucceedListener(() -> {
            if (mAdRequest.isPerfectResponse()) {
                mAdRequest.setRequestFinished();
                FeedsAdData feedsAdData = AdUtils.executeChannelAdData(mFeedsAdDataBean, mAdRequest.getPrefectProvider());
                if (feedsAdData != null) {
                    feedsAdData.mAdId = mAdId;
                    if (mOnAdRequestListener != null) {
                        mOnAdRequestListener.onSucceed(feedsAdData);
                    }
                } else if (mOnAdRequestListener != null) {
                    mOnAdRequestListener.onFailed();
                }
            }
        });

        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> unitsBeans = AdManager.get().getAdUnits(mAdId);
        // With no units this fails at once, before any event exists.
        if (Utils.isCollectionEmpty(unitsBeans)) {
            if (mOnAdRequestListener != null) {
                mOnAdRequestListener.onFailed();
            }
            return;
        }
        // The events are handed mFeedsAdDataBean, which is why it is created at the top of
        // request() before this call.
        ArrayList<AdEvent> adEvents = fillFeedsAdEvents(unitsBeans);
        mAdRequest.setAdEvents(adEvents);
        // Both listeners are set above, before this call, so no callback from the first event can
        // arrive unheard.
        mAdRequest.requestFirstAd();
    }


    /**
     * Maps each unit to at most one event in list order; null units and units whose provider
     * matches no case are skipped, so the result may be shorter than the unit list or empty.
     */
    private ArrayList<AdEvent> fillFeedsAdEvents(List<AdBeanX.ConfigsBean.AdBean.UnitsBean> unitsBeans) {
        ArrayList<AdEvent> adEvents = new ArrayList<>();
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : unitsBeans) {
            BaseFeedsAd baseFeedsAd = null;
            if (unitsBean == null) {
                continue;
            }
            // unit type 2 is a custom unit, provider ids: 1 Baidu, 2 GDT, 4 platform, 6 TT
            if (unitsBean.getType() == AdManager.UNITY_TYPE_CUSTOM) {
                // Only custom units with content type 1 become events; other type-2 units, and
                // those without a custom bean, are skipped.
                int contentType = unitsBean.getCustomBean() != null ? unitsBean.getCustomBean().getContent_type() : 0;
                if (contentType == AdManager.CUSTOM_TYPE_PIC) {
                    baseFeedsAd = new CustomFeedsAd(unitsBean, mAdId, mFeedsAdDataBean);
                    adEvents.add(baseFeedsAd);
                }
                continue;
            }
            // The provider comes from AdManager.getProvider on the unit's provider id; a GDT unit
            // with placement type 2 gets the template class, any other placement type the plain
            // native class.
            int provider = AdManager.get().getProvider(unitsBean.getProvider_id());
            switch (provider) {
                case AdManager.Provider.BAIDU:
                    baseFeedsAd = new BaiduFeedsAd(unitsBean, mAdId, mFeedsAdDataBean);
                    adEvents.add(baseFeedsAd);
                    break;
                case AdManager.Provider.GDT:
                    if (unitsBean.getPlacement_type() == 2) {
                        baseFeedsAd = new GDTTplFeedsAd(unitsBean, mAdId, mFeedsAdDataBean);
                    } else {
                        baseFeedsAd = new GDTFeedsAd(unitsBean, mAdId, mFeedsAdDataBean);
                    }
                    adEvents.add(baseFeedsAd);
                    break;
                case AdManager.Provider.SSP:
                    baseFeedsAd = new PlatformFeedsAd(unitsBean, mAdId, mFeedsAdDataBean);
                    adEvents.add(baseFeedsAd);
                    break;
                case AdManager.Provider.TT:
                    baseFeedsAd = new TTFeedsAd(unitsBean, mAdId, mFeedsAdDataBean);
                    adEvents.add(baseFeedsAd);
                    break;
            }
        }
        return adEvents;
    }
}
