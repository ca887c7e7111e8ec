/*
 * Serves a custom feed unit from its configuration with no network call: a unit with a custom bean
 * and a non-empty content URL has the bean and unit id stored in the shared data bean, then
 * succeeds; otherwise it fails at once.
 */
package ad.placement.feeds;

import ad.bean.FeedsAdDataBean;
import ad.common.AdManager;
import ad.protocol.AdBeanX;

import android.os.Handler;
import android.text.TextUtils;

public class CustomFeedsAd extends BaseFeedsAd {
    private AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public CustomFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean,adId, AdManager.Provider.CUSTOM,feedsAdDataBean);
        this.mUnitsBean = unitsBean;
    }

    @Override
    public void requestAd(int index) {
        initCustomAd(index);
    }

    private void initCustomAd(int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = mUnitsBean.getCustomBean();
        if (customBean != null && !TextUtils.isEmpty(customBean.getContent_url())) {
            mFeedsAdDataBean.setCustomBean(customBean,mUnitsBean.getId());
            // new Handler() binds to the calling thread's Looper, so requestAd must run on such a
            // thread; success arrives 100 ms after requestAd returns, while failure is reported
            // inside it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onSucceed(index);
                }
            },100);
        }else {
            onFailed(index);
        }
    }
}
