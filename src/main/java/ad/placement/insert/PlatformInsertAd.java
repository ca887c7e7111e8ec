/*
 * Shows a platform (SSP) overlay ad centred in the host layout. requestAd builds request
 * parameters and binds the shared PreinsertAdController to this ad by setting its parameters and
 * listener. It then adds the controller's content view at a fixed size and asks for data. When
 * material arrives, the slot is marked succeeded, the insert listener is told, and impression and
 * show events are reported; a finish event other than a user close marks the slot failed. A tap
 * reports the click, requests each click URL, opens the ad target and closes. closeInsertAd
 * destroys the controller, empties the root view and then runs the base close.
 */
package ad.placement.insert;

import ad.PlatformAdParams;
import ad.bean.Ad;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.controller.PreinsertAdController;
import ad.network.UrlService;
import ad.utils.AdUtils;
import ad.utils.Utils;
import ad.view.AdContentView;
import ad.view.AdControllerListener;
import ad.view.AdFinishEvent;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * 平台广告  前贴片广告
 */

public class PlatformInsertAd extends BaseInsertAd {
    private static final String TAG = "PlatformInsertAd";

    public PlatformInsertAd(Activity ctx, AdParams adParams,
                            RelativeLayout rootView, OnInsertAdListener onInsertAdListener) {
        super(ctx, adParams, rootView, onInsertAdListener);
        // This changes the caller's AdParams object, so the provider is SSP whatever was set
        // before construction.
        adParams.setProvider(AdManager.Provider.SSP);
    }

    @Override
    public void requestAd(final int index) {
        Log.i(TAG, "requestAd index = "+index);
        initPlatformPreInsertAd(index);
    }

    private void initPlatformPreInsertAd(final int index) {
        PlatformAdParams platformAdParams = getPlatformPreinsertAdParams();
        // The controller comes from getInstance rather than being created here, so setting its
        // parameters and listener below rebinds the shared instance to this ad; closeInsertAd
        // destroys it through the same lookup.
        final PreinsertAdController adController = PreinsertAdController.getInstance(mContext);

        final AdContentView contentView = adController.getContentView();

        adController.setPlatformAdParams(platformAdParams);
        adController.setControllerListener(new AdControllerListener() {
            @Override
            public void onReceiveData(Object data) {
                Log.i(TAG, "[addNewPreinsertAd] onReceiveData");
            }

            @Override
            public void onReceiveMaterial() {
                Log.i(TAG, "[addNewPreinsertAd] onReceiveMaterial");
                // Success is recorded before the validity check. If isValid(index) is false,
                // nothing is shown or reported for this material.
                onSucceed(index);
                if (!isValid(index)){
                    return;
                }

                if (mOnInsertAdListener != null) {
                    mOnInsertAdListener.onGetInsertAd(PlatformInsertAd.this);
                    mOnInsertAdListener.onShow();
                }
                AdManager.get().reportAdEventImpression(getAdParams());
                Ad ad = adController.getAdData();
                // Only GDT-sourced creatives get the extra logo image.
                if (AdUtils.isGdt(ad)){
                    adController.addLogoImage();
                }
                AdUtils.reportAdShowEvent(ad);
            }

            @Override
            public void onTick(int tick) {
                Log.i(TAG, "[addNewPreinsertAd] onTick:" + tick);
            }

            @Override
            public void onFinish(AdFinishEvent e) {
                Log.i(TAG, "[addNewPreinsertAd] onFinish:" + e);
                closeInsertAd();
                // CLOSE_AD counts as a normal end. Every other finish event closes the view and
                // also marks this index as failed.
                if (e != AdFinishEvent.CLOSE_AD) {
                    onFailed(index);
                }
            }
        });
        // A fixed 294 x 255 dp box, converted to pixels for the device density and centred in the
        // root view.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Utils.dip2px(mContext, 294), Utils.dip2px(mContext, 255));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mRootView.addView(contentView, lp);
        contentView.setOnClickListener(view -> {
            Ad ad = adController.getAdData();
            if (ad != null) {
                // Click reporting and the per-URL tracking requests only run when the ad has at
                // least one click URL. The GDT position fill and loadAdClickEvent run whenever ad
                // data exists.
                if (ad.getClickUrls() != null && ad.getClickUrls().size() > 0) {
                    AdManager.get().reportAdEventClick(getAdParams());
                    AdUtils.reportAdClickEvent(ad);
                    for (int i = 0; i < ad.getClickUrls().size(); i++) {
                        UrlService.request(ad.getClickUrls().get(i));
                    }
                }
                if (AdUtils.isGdt(ad)) {
                    AdUtils.inflateUrlWithPosition(ad, view);
                }
                AdUtils.loadAdClickEvent(ad, mContext);
            }
            // Any tap closes the overlay, even when the controller has no ad data yet.
            closeInsertAd();
        });
        // The request event is reported before requestData, so it is logged ahead of any listener
        // callback.
        AdManager.get().reportAdEventRequest(getAdParams());
        adController.requestData();
    }

    @NonNull
    private PlatformAdParams getPlatformPreinsertAdParams() {
        // The app key is looked up by provider id, and the placement, unit and ad ids are copied
        // from AdParams. The type is fixed to "float", with the gdt, html5 and deeplink flags
        // turned on.
        PlatformAdParams platformAdParams = new PlatformAdParams();
        platformAdParams.appKey = AdManager.get().getAdKey(getAdParams().getProviderId());
        platformAdParams.adPlacementId = getAdParams().getPlacementId();
        platformAdParams.unitId = getAdParams().getUnitId();
        platformAdParams.adId = getAdParams().getAdId();
        platformAdParams.adType = "float";
        platformAdParams.gdt = true;
        platformAdParams.html5 = true;
        platformAdParams.isSupportDeeplink = true;
        return platformAdParams;
    }
    @Override
    public void closeInsertAd() {
        // The controller is destroyed first. Every child of mRootView is then removed, not only
        // this ad's content view, before the base class close runs.
        PreinsertAdController.getInstance(mContext).destroy();
        mRootView.removeAllViews();
        super.closeInsertAd();
    }
}
