/*
 * Shows a self-served exit ad whose image and tracking URLs come from the unit's custom bean, with
 * no network load of its own. requestAd reports a Request event, then succeeds at once when the
 * bean has a content URL and fails otherwise. On success with a valid index it opens the
 * ExitAdView dialog and reports the Impression and the show URLs. The image and the right button
 * both open the jump target and report clicks.
 */
package ad.placement.exitad;

import ad.common.AdManager;
import ad.protocol.AdBeanX;
import ad.utils.AdUtils;

import android.app.Activity;
import android.text.TextUtils;

/**
 * 自定义退出插页广告
 */

public class CustomExitAd extends BaseExitAd {

    private static final String TAG = "CustomExitAd";

    private ExitAdView mExitAdView;

    public CustomExitAd(CustomAdParams adParams, Activity activity, OnExitListener listener) {
        super(adParams, activity, listener, AdManager.Provider.CUSTOM);

        mExitAdView = new ExitAdView(activity, listener);
    }

    @Override
    public void requestAd(int index) {
        initOptionPicAd(index, ((CustomAdParams) getAdParams()).getUnitsBean(), getAdParams().getAdId());
    }

    /**
     * Set on each request and read by the click handlers, which run later against the bean of the
     * latest request.
     */
    private AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean;

    private void initOptionPicAd(int index, AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId) {
        customBean = unitsBean.getCustomBean();

        AdManager.get().reportAdEventRequest(getAdParams()); //打点上报 请求事件
        // A missing bean or an empty content URL fails the ad without building any view.
        if (customBean != null && !TextUtils.isEmpty(customBean.getContent_url())) {
            // 展示自定义插页广告
            onSucceed(index);
            if (isValid(index)) {
                showCustomExitAdDialog(customBean.getContent_url(), customBean.getDescription(), unitsBean.getId(), adId);
                AdManager.get().reportAdEventImpression(getAdParams()); //打点上报 展示事件
                // 上报展示url
                AdUtils.reportAdShowEvent(customBean.getShow_urls());
            }
        } else {
            onFailed(index);
        }
    }

    private void showCustomExitAdDialog(String imageUrl, final String adDescription, final int unitId, final int adId) {
        mExitAdView.initView();
        mExitAdView.mImage.loadImage(imageUrl);

        // This replaces the left-button handler from initView with one that also dismisses and
        // then exits.
        mExitAdView.mLeftButton.setOnClickListener(view1 -> {
            mExitAdView.dismissDialog();
            if (mListener != null) {
                mListener.onExit();
            }
        });

        mExitAdView.mRightButton.setOnClickListener(view1 -> {
            // The landing page opens and both click reports go out before the dialog closes; the
            // image handler below repeats the same steps.
            AdUtils.loadLandUrl(customBean.getJump_url(), customBean.getJump_type(), mActivity);
            // 上报点击url
            AdUtils.reportAdClickEvent(customBean.getClick_urls());
            AdManager.get().reportAdEventClick(getAdParams());
            mExitAdView.dismissDialog();
        });

        mExitAdView.mImage.setOnClickListener(v -> {
            AdUtils.loadLandUrl(customBean.getJump_url(), customBean.getJump_type(), mActivity);
            // 上报点击url
            AdUtils.reportAdClickEvent(customBean.getClick_urls());
            AdManager.get().reportAdEventClick(getAdParams());
            mExitAdView.dismissDialog();
        });
        mExitAdView.show();

    }

}
