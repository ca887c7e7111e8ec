/*
 * Loads a GDT template (express) feed ad for one unit, the variant chosen when the unit's
 * placement type is 2. It reports the request, builds a NativeExpressAD with the provider's app
 * key and the unit's placement id, sets its video option and loads. On load it renders the first
 * view, stores it in the shared data bean and signals success. The same listener forwards exposure
 * and click to AdManager as impression and click events under this unit's params.
 */
package ad.placement.feeds;

import ad.AdEnvironment;
import ad.bean.FeedsAdDataBean;
import ad.common.AdManager;
import ad.protocol.AdBeanX;

import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTTplFeedsAd extends BaseFeedsAd {
    public static final String TAG = "GDTTplFeedsAd";
    /**
     * The first view of the most recent load; each successful load overwrites it.
     */
    private NativeExpressADView mNativeExpressADView;

    public GDTTplFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean, adId, AdManager.Provider.GDT, feedsAdDataBean);
    }

    @Override
    public void requestAd(int index) {
        initGDTTplAd(index);
    }

    public void initGDTTplAd(int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        NativeExpressAD nativeExpressAD = new NativeExpressAD(AdEnvironment.getInstance().getContext(),
                new ADSize(-1, -2), AdManager.get().getAdKey(getAdParams()
                .getProviderId()), getAdParams().getPlacementId(),
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e(TAG, "AdError : " + adError.getErrorMsg() + ", error code = " + adError.getErrorCode());
                        // A load with no ad fails this event with the index it was given.
                        onFailed(index);
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        Log.i(TAG, "onADLoaded: " + list.size());
                        // Any exception in this block, including an empty list at get(0), becomes
                        // onFailed, so success is signaled only once a view has been stored.
                        try {
                            mNativeExpressADView = list.get(0);
                            // render() is only started here; success is reported without waiting
                            // for onRenderSuccess, and onRenderFail does not undo it.
                            mNativeExpressADView.render();
                            mFeedsAdDataBean.setNativeExpressADView(mNativeExpressADView);
                            onSucceed(index);
                        } catch (Exception e) {
                            onFailed(index);
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "onRenderFail ");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "onRenderSuccess");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        // Impression and click are reported here from SDK callbacks, tagged with
                        // the same AdParams as the request event.
                        Log.d(TAG, "onADExposure");
                        AdManager.get().reportAdEventImpression(getAdParams());
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "onADClicked");
                        AdManager.get().reportAdEventClick(getAdParams());
                    }

                    // Close, overlay and leave-application callbacks only log and report nothing.
                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "onADClosed");
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "onADLeftApplication");
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "onADOpenOverlay");
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "onADCloseOverlay");
                    }
                });
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(false)
                .build());
        nativeExpressAD.loadAD(1);
    }
}
