/*
 * Common base for the feed ad events: the constructor fills the AdParams that each provider
 * subclass reads through getAdParams, and keeps the FeedsAdDataBean they write results into.
 */
package ad.placement.feeds;

import ad.bean.FeedsAdDataBean;
import ad.common.AdEvent;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.common.AdRequestTimeManager;
import ad.protocol.AdBeanX;

public abstract class BaseFeedsAd extends AdEvent {
    protected FeedsAdDataBean mFeedsAdDataBean;

    public BaseFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, int provider,
                       FeedsAdDataBean feedsAdDataBean) {
        AdParams adParams = new AdParams();
        adParams.setUnitsBean(unitsBean).setPage("app").
                setProvider(provider).setAdId(adId).setType("feed");
        String adIdentity = AdManager.get().getAdIdentity(adParams.getPage(), adParams.getType(), adParams.getProvider());
        // The wait time is looked up by an identity built only from page, type and provider, so
        // every feed event of one provider gets the same value.
        adParams.setWaitTime(AdRequestTimeManager.getInstance().getWaitTime(adIdentity));
        setAdParams(adParams);
        mFeedsAdDataBean = feedsAdDataBean;
    }
}
