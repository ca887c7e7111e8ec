/*
 * Shows a self-served picture banner from a unit's custom config, with no SDK request. An empty
 * content URL fails the index. Otherwise the index is reported as success and, while it stays
 * valid, the image is loaded, impressions are reported, and the view is handed to the listener.
 */
package ad.placement.portraitbanner;

import ad.common.AdManager;
import ad.common.AdParams;
import ad.protocol.AdBeanX;
import ad.utils.AdUtils;
import ad.view.DraweeContentView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralvotix.qmkb.R;

public class CustomPortraitBannerAd extends BasePortraitBannerAd {
    private AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public CustomPortraitBannerAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, Context context, AdParams adParams
            , OnBannerAdListener listener) {
        super(context, adParams, listener);

        mUnitsBean = unitsBean;

    }

    @Override
    public void requestAd(int index) {
        initCustomAd(index);
    }

    private void initCustomAd(final int index) {
        // The request event is reported before the config is checked, so a failed index still
        // counts as a request.
        AdManager.get().reportAdEventRequest(getAdParams());
        View customAd = View.inflate(mContext, R.layout.fg_ry_head_ad, null);
        DraweeContentView adView = customAd.findViewById(R.id.tad_banner_view);

        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean bean = mUnitsBean.getCustomBean();
        if (bean == null || TextUtils.isEmpty(bean.getContent_url())) {
            onFailed(index);
        } else {
            // Success is reported before the validity check, so a stale index succeeds without
            // being shown.
            onSucceed(index);
            if (isValid(index)) {
                adView.loadImage(bean.getContent_url());
                AdManager.get().reportAdEventImpression(getAdParams());
                AdUtils.reportAdShowEvent(bean.getShow_urls());
                if (mOnBannerAdListener != null) {
                    mOnBannerAdListener.onGetView(customAd);
                    mOnBannerAdListener.onShow();
                }
                adView.setOnClickListener(view -> {
                    // A click with an empty jump URL does nothing and reports no click.
                    if (!TextUtils.isEmpty(bean.getJump_url())) {
                        AdUtils.loadLandUrl(bean.getJump_url(), bean.getJump_type(), mContext);
                        AdManager.get().reportAdEventClick(getAdParams());
                        AdUtils.reportAdClickEvent(bean.getClick_urls());
                    }
                });
            }
        }

    }
}
