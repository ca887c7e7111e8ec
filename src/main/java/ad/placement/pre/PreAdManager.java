/*
 * Turns a placement's ad configuration into a list of provider-specific pre-roll ad objects, in
 * unit order, and hands it to an AdRequest created with 5000L, started through requestFirstAd.
 * Failure of the whole request is forwarded to the listener's onFail. Every ad object also
 * receives the same listener in its constructor. Later clicks, impressions and video lookups are
 * forwarded to whichever ad event the AdRequest currently returns.
 */
package ad.placement.pre;

import ad.bean.VideoAd;
import ad.common.AdEvent;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.common.AdRequest;
import ad.protocol.AdBeanX;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class PreAdManager {
    /**
     * One AdRequest is reused across requestAd calls; each call replaces its events and both
     * listeners.
     */
    private AdRequest mLoadingAdRequest = new AdRequest(5000L);
    private AdStateListener mAdStateListener;
    private Context mContext;

    public PreAdManager(AdStateListener adStateListener, Context context) {
        mAdStateListener = adStateListener;
        mContext = context;
    }

    /**
     * The success listener does nothing here; only the overall failure is forwarded, and only when
     * a listener was supplied.
     */
    public void requestAd(AdBeanX.ConfigsBean.AdBean adBean) {
        mLoadingAdRequest.setAdEvents(fillPlayLoadingAdEvents(adBean));
        mLoadingAdRequest.setOnFailedListener(() -> {
            if (mAdStateListener != null) {
                mAdStateListener.onFail();
            }
        });
        mLoadingAdRequest.setOnSucceedListener(() -> {

        });
        mLoadingAdRequest.requestFirstAd();
    }

    /**
     * Builds at most one ad event per unit and skips null units. Custom units become video or
     * picture ads by content type; a missing custom bean or any other content type adds nothing.
     * Other units are chosen by provider: GDT splits on placement_type 2 (video) versus anything
     * else (picture), and providers outside the three cases add nothing.
     */
    private ArrayList<AdEvent> fillPlayLoadingAdEvents(AdBeanX.ConfigsBean.AdBean adBean) {
        ArrayList<AdEvent> adEvents = new ArrayList<>();
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : adBean.getUnits()) {
            if (unitsBean == null) {
                continue;
            }

            // Every event shares page "player" and type "loading" and carries its unit and the
            // config's ad id.
            AdParams adParams = new AdParams()
                    .setUnitsBean(unitsBean)
                    .setAdId(adBean.getId())
                    .setPage("player")
                    .setType("loading");
            if (unitsBean.getType() == AdManager.UNITY_TYPE_CUSTOM) {
                if (unitsBean.getCustomBean() != null && unitsBean.getCustomBean().getContent_type() == AdManager.CUSTOM_TYPE_VOD) {
                    OptionVideoPreAd optionAd = new OptionVideoPreAd(unitsBean, adParams, mAdStateListener, mContext);
                    adEvents.add(optionAd);
                } else if(unitsBean.getCustomBean() != null && unitsBean.getCustomBean().getContent_type() == AdManager.CUSTOM_TYPE_PIC){
                    OptionPicPreAd optionAd = new OptionPicPreAd(unitsBean, adParams, mAdStateListener, mContext);
                    adEvents.add(optionAd);
                }
                // Custom units never reach the provider switch, even when no ad was added for
                // them.
                continue;
            }
            switch (AdManager.get().getProvider(unitsBean.getProvider_id())) {
                case AdManager.Provider.GDT:
                    //广点通
                    if (unitsBean.getPlacement_type() == 2) {
                        //视频贴片
                        GDTVideoPreAd gdtVideoAd = new GDTVideoPreAd(adParams, mAdStateListener, mContext);
                        adEvents.add(gdtVideoAd);
                    } else {
                        //图片贴片
                        GDTPreAd gdtAd = new GDTPreAd(adParams, mAdStateListener, mContext);
                        adEvents.add(gdtAd);
                    }
                    break;
                case AdManager.Provider.BAIDU:
                    //百度图片贴片
                    BaiduPreAd baiduAd = new BaiduPreAd(adParams, mAdStateListener, mContext);
                    adEvents.add(baiduAd);
                    break;

                case AdManager.Provider.SSP:
                    //平台广告
                    PlatformPreAd platformAd = new PlatformPreAd(adParams, mAdStateListener, mContext);
                    adEvents.add(platformAd);
                    break;
            }
        }
        return adEvents;
    }

    /**
     * Does nothing when the AdRequest currently holds no event.
     */
    public void onAdClick(View view) {
        BasePreAd preAd = (BasePreAd) mLoadingAdRequest.getAdEvent();
        if (preAd != null) {
            preAd.onAdClick(view);
        }
    }

    public void onAdShow(View view) {
        BasePreAd preAd = (BasePreAd) mLoadingAdRequest.getAdEvent();
        if (preAd != null) {
            preAd.onAdShow(view);
        }
    }

    /**
     * Returns a video ad only when the current event is a VideoPreAd; picture ads and an empty
     * request give null.
     */
    public VideoAd getVideoAd() {
        BasePreAd preAd = (BasePreAd) mLoadingAdRequest.getAdEvent();
        if (preAd != null && preAd instanceof VideoPreAd) {
            return ((VideoPreAd) preAd).getVideoAd();
        } else {
            return null;
        }
    }

    /**
     * Implemented by the player and handed to every ad object built above, so all of them report
     * through one listener.
     */
    public interface AdStateListener {
        /**
         * 失败回调
         */
        void onFail();

        /**
         * 成功回调
         */
        void onSuccess(PreAd ad);

        /**
         * 打开html5
         */
        void onOpenWebView(String url);
    }
}
