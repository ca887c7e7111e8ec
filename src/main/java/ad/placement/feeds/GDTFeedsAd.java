/*
 * Loads GDT native (non-template) feed ads for one unit. requestAd logs and reports the request,
 * then creates a NativeAD with the provider's app key from AdManager and the unit's placement id,
 * and starts the load. The loaded list is stored in the shared data bean before success is
 * signaled.
 */
package ad.placement.feeds;

import ad.AdEnvironment;
import ad.bean.FeedsAdDataBean;
import ad.common.AdManager;
import ad.protocol.AdBeanX;

import android.util.Log;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTFeedsAd extends BaseFeedsAd {
    private static final String TAG = "GDTFeedsAd";
    public GDTFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean,int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean,adId, AdManager.Provider.GDT,feedsAdDataBean);
    }

    @Override
    public void requestAd(int index) {
        initGDTAd(index);
    }

    private void initGDTAd(int index){
        Log.i(TAG, "initGDTAd  index " + index + " placement_id " + getAdParams().getPlacementId() +
                " provider_id " + getAdParams().getProviderId());
        AdManager.get().reportAdEventRequest(getAdParams());
        NativeAD nativeAd = new NativeAD(AdEnvironment.getInstance().getContext(),
                AdManager.get().getAdKey(getAdParams().getProviderId()), getAdParams().getPlacementId(), new NativeAD.NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeADDataRef> list) {
                // Unlike the template variant, the whole returned list is stored and no single
                // element is picked here.
                mFeedsAdDataBean.setGDTNativeList(list);
                onSucceed(index);
                Log.i(TAG, "initGDTAd, onADLoaded! listSize = " + list.size());
            }

            // Both onNoAD and onADError signal failure with the same index; onADStatusChanged only
            // logs and never changes the outcome.
            @Override
            public void onNoAD(AdError adError) {
                Log.i(TAG, "initGDTAd, onNoAD! messageId = " + adError.getErrorCode());
                onFailed(index);
            }

            @Override
            public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
                Log.i(TAG, "initGDTAd, onADStatusChanged!");
            }

            @Override
            public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
                Log.i(TAG, "initGDTAd, onADError!");
                onFailed(index);
            }
        });
        // loadAD starts the request; every result arrives only through the listener above.
        nativeAd.loadAD(1);
    }


}
