/*
 * Requests an SSP feed ad for one unit through RequestAdController. It fills PlatformAdParams with
 * the provider's app key, the unit's placement id, the native ad type and three feature flags,
 * installs a listener, reports the request and then calls requestData. A non-null ad is stored in
 * the shared data bean before success; every other outcome ends in onFailed.
 */
package ad.placement.feeds;

import ad.AdEnvironment;
import ad.PlatformAdParams;
import ad.bean.Ad;
import ad.bean.FeedsAdDataBean;
import ad.common.AdManager;
import ad.controller.BaseAdControllerListener;
import ad.controller.RequestAdController;
import ad.protocol.AdBeanX;
import ad.view.AdFinishEvent;

import android.util.Log;

public class PlatformFeedsAd extends BaseFeedsAd {
    private static final String TAG = "PlatformFeedsAd";
    public PlatformFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean,int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean, adId, AdManager.Provider.SSP,feedsAdDataBean);
    }

    @Override
    public void requestAd(int index) {
        initRequestAdController(index);
    }

    private void initRequestAdController(int index) {
        Log.i(TAG, "initRequestAdController  index " + index + " placement_id " + getAdParams().getPlacementId() +
                " provider_id " + getAdParams().getProviderId());
        RequestAdController requestAdController = new RequestAdController(AdEnvironment.getInstance().getContext());
        PlatformAdParams adParams = new PlatformAdParams();
        adParams.appKey = AdManager.get().getAdKey(getAdParams().getProviderId());
        adParams.adPlacementId = getAdParams().getPlacementId();
        adParams.adType = "native";
        adParams.html5 = true;
        adParams.gdt = true;
        adParams.isSupportDeeplink = true;
        requestAdController.setPlatformAdParams(adParams);
        requestAdController.setControllerListener(new BaseAdControllerListener<Ad>() {
            @Override
            public void onReceiveData(Ad adBean) {
                Log.i(TAG, "mAdController onReceiveData!");
                // A null ad is routed through onFinish with ERROR_NULL_AD, so it fails the same
                // way as any finish event from the controller.
                if (adBean == null) {
                    onFinish(AdFinishEvent.ERROR_NULL_AD);
                } else {
                    mFeedsAdDataBean.setInformationStreamAdBean(adBean);
                    onSucceed(index);
                }
            }

            @Override
            public void onFinish(AdFinishEvent adFinishEvent) {
                Log.i(TAG, "mAdController onFinish" + adFinishEvent);
                onFailed(index);
            }
        });
        // The request is reported only after the controller and listener are set up, but before
        // requestData starts the load.
        AdManager.get().reportAdEventRequest(getAdParams());
        requestAdController.requestData();
    }
}
