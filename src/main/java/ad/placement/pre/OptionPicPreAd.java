/*
 * Serves a custom picture pre-roll straight from a config unit, with no network load. requestAd
 * succeeds at once when the unit's custom bean has a content URL. onAdShow reports the impression
 * and fires the show tracking URLs. onAdClick converts the bean into an Ad each time, reports the
 * click, fires click tracking when the Ad has click URLs, and then follows the landing through
 * BasePreAd.loadLandUrl. Without a custom bean, show and click do nothing.
 */
package ad.placement.pre;

import ad.bean.Ad;
import ad.bean.AdBean;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.protocol.AdBeanX;
import ad.utils.AdUtils;
import ad.utils.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OptionPicPreAd extends BasePreAd {

    /**
     * requestAd reads this without a null check, so it must be non-null before a request, while
     * onAdShow and the converter check it.
     */
    private AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean;

    public OptionPicPreAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, AdParams adParams, PreAdManager
            .AdStateListener adStateListener, Context context) {
        super(adParams, AdManager.Provider.CUSTOM, adStateListener,context);
        this.unitsBean = unitsBean;
    }

    @Override
    public void requestAd(int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = unitsBean.getCustomBean();
        // Success needs only a non-empty content URL, and the PreAd is parsed with the flag set to
        // true, where the video variant passes false.
        if (customBean == null || TextUtils.isEmpty(customBean.getContent_url())) {
            onFailed(index);
        } else {
            onSuccess(PreAd.parse(customBean, true), index);
        }
    }

    @Override
    public void onAdClick(View view) {
        // A new Ad is built on every click and is not cached between clicks.
        Ad ad = convertUnitBeanToAd(unitsBean);
        if (ad != null) {

            AdManager.get().reportAdEventClick(getAdParams());
            // One report for the ad, however many click URLs it has.
            if (ad.getClickUrls()!=null&&ad.getClickUrls().size()>0){
                AdUtils.reportAdClickEvent(ad);
            }

            // The landing uses whatever type and URL the converted Ad reports, so an unknown type
            // opens nothing.
            loadLandUrl(ad);
        }
    }

    @Override
    public void onAdShow(View view) {

        // Without a custom bean no impression is reported at all.
        if (null==unitsBean||null==unitsBean.getCustomBean()){
            return;
        }
        AdManager.get().reportAdEventImpression(getAdParams());
        List<String> adUrls = new ArrayList<>();
        if (!Utils.isCollectionEmpty(unitsBean.getCustomBean().getShow_urls())) {
            adUrls.addAll(unitsBean.getCustomBean().getShow_urls());
        }
        // The single show_url is appended after the list even when null or already present:
        // show_urls [a, b] with show_url c gives [a, b, c].
        adUrls.add(unitsBean.getCustomBean().getShow_url());
        AdUtils.reportAdShowEvent(adUrls);
    }

    /**
     * Wraps the bean's fields in an AdBean with one seatbid holding one bid, so the Ad constructor
     * sees exactly one bid.
     */
    private Ad convertUnitBeanToAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean) {
        if (unitsBean != null && unitsBean.getCustomBean() != null) {
            AdBean adBean = new AdBean();

            AdBean.SeatbidBean info = new AdBean.SeatbidBean();
            AdBean.SeatbidBean.BidBean bean = new AdBean.SeatbidBean.BidBean();
            AdBean.SeatbidBean.BidBean.ExtBean extBean = new AdBean.SeatbidBean.BidBean.ExtBean();

            // Picture and description are each wrapped as a one-element list.
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(unitsBean.getCustomBean().getContent_url());
            extBean.setPics(imgList);

            ArrayList<String> contentList = new ArrayList<>();
            contentList.add(unitsBean.getCustomBean().getDescription());
            extBean.setContent(contentList);

            extBean.setLdp(unitsBean.getCustomBean().getJump_url());
            extBean.setLandingShowType(unitsBean.getCustomBean().getJump_type());

            // Show and click tracking lists are merged the same way as in onAdShow: the list
            // first, then the single URL, for example click_urls [x] with click_url y gives [x,
            // y].
            ArrayList<String> pmList = new ArrayList<>();
            if (!Utils.isCollectionEmpty(unitsBean.getCustomBean().getShow_urls())) {
                pmList.addAll(unitsBean.getCustomBean().getShow_urls());
            }
            pmList.add(unitsBean.getCustomBean().getShow_url());
            extBean.setPm(pmList);

            ArrayList<String> cmList = new ArrayList<>();
            if (!Utils.isCollectionEmpty(unitsBean.getCustomBean().getClick_urls())) {
                cmList.addAll(unitsBean.getCustomBean().getClick_urls());
            }
            cmList.add(unitsBean.getCustomBean().getClick_url());
            extBean.setCm(cmList);

            bean.setExt(extBean);
            ArrayList<AdBean.SeatbidBean.BidBean> bidBeans = new ArrayList<>();
            bidBeans.add(bean);
            info.setBid(bidBeans);
            ArrayList<AdBean.SeatbidBean> infoList = new ArrayList<>();
            infoList.add(info);

            adBean.setSeatbid(infoList);

            Ad ad = new Ad(adBean);
            // Duration is not part of the AdBean, so it is set on the Ad after construction.
            ad.setDuration(unitsBean.getCustomBean().getDuration());
            return ad;
        }
        // A null result makes onAdClick do nothing, not even report the click.
        return null;
    }

}
