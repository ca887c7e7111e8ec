/*
 * Serves a custom video pre-roll from a config unit. requestAd turns the custom bean into a video
 * ad and passes it to handleVideoAd from VideoPreAd. The result comes back asynchronously through
 * onDownloadSuccess or onDownloadError, which is why the slot index is kept in a field. On success
 * the PreAd is parsed from the bean and its URL replaced with the downloaded one.
 */
package ad.placement.pre;

import ad.common.AdManager;
import ad.common.AdParams;
import ad.protocol.AdBeanX;
import ad.utils.AdUtils;
import ad.utils.Utils;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OptionVideoPreAd extends VideoPreAd {

    private AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean;

    public OptionVideoPreAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, AdParams adParams, PreAdManager
            .AdStateListener adStateListener, Context context) {
        super(adParams, AdManager.Provider.CUSTOM, adStateListener, context);
        // The unit must be non-null here, while a null custom bean is allowed and makes requestAd
        // fail.
        this.customBean = unitsBean.getCustomBean();
    }

    @Override
    public void requestAd(int index) {
        // Saved before anything else so the download callbacks can report against this request's
        // index.
        this.index = index;
        AdManager.get().reportAdEventRequest(getAdParams());
        if (customBean != null) {
            mVideoAd = AdUtils.convertCustomBeanToAd(customBean, getAdParams().getAdId(), getAdParams().getUnitId());
            handleVideoAd(mVideoAd);
        } else {
            onFailed(index);
        }
    }

    @Override
    public void onAdShow(View view) {
        if (null==customBean){
            return;
        }
        AdManager.get().reportAdEventImpression(getAdParams());
        List<String> adUrls = new ArrayList<>();
        if (!Utils.isCollectionEmpty(customBean.getShow_urls())) {
            adUrls.addAll(customBean.getShow_urls());
        }
        // The single show_url is appended after the list even when null or duplicated.
        adUrls.add(customBean.getShow_url());
        AdUtils.reportAdShowEvent(adUrls);
    }

    @Override
    public void onAdClick(View view) {
        if (mVideoAd == null) {
            return;
        }
        // The base click handling runs first, then location type 1 opens a web page and any other
        // type downloads the app.
        super.onAdClick(view);

        if (mVideoAd.locationType == 1) {
            openWebpage(mVideoAd.clickUrl);
        } else {
            downloadApp(mVideoAd.clickUrl, mVideoAd.appName, true);
        }
    }

    @Override
    protected void onDownloadSuccess(String url) {
        PreAd preAd = PreAd.parse(customBean, false);
        // The downloaded URL replaces whatever URL the bean parsed into.
        preAd.setUrl(url);
        onSuccess(preAd, index);
    }

    @Override
    protected void onDownloadError() {
        onFailed(index);
    }
}
