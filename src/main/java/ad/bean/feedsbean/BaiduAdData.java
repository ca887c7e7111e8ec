/*
 * Wraps one Baidu NativeResponse as a feed ad. It reports click and impression statistics to
 * AdManager under the BAIDU provider before passing the same event to the response object.
 */
package ad.bean.feedsbean;

import ad.common.AdManager;

import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;

public class BaiduAdData extends FeedsAdData {
    public NativeResponse nativeResponse;

    @Override
    public void clickAd(View view) {
        if (null != view) {
            AdManager.get().reportAdEvent(mAdId, AdManager.StatType.Click, AdManager.Provider.BAIDU);
            nativeResponse.handleClick(view);
        }
    }

    @Override
    public void reportAdShown(View view) {
        // A null view or a set isReportShowEvent flag skips both the statistic and
        // recordImpression.
        if (view != null && !isReportShowEvent) {
            AdManager.get().reportAdEvent(mAdId, AdManager.StatType.Impression, AdManager.Provider.BAIDU);
            nativeResponse.recordImpression(view);
            setReportShowEvent();
        }
    }

    @Override
    public int getLandingType() {
        return 0;
    }
}
