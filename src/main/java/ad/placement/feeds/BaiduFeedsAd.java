/*
 * Loads Baidu native feed ads for one ad unit, as one event of a multi-provider feed request.
 * requestAd reports a request event, builds a BaiduNative for the unit's placement id and sends
 * the request. Its listener stores the returned list in the shared FeedsAdDataBean and then
 * signals success, or signals failure, passing back the index it was given.
 */
package ad.placement.feeds;

import ad.AdEnvironment;
import ad.bean.FeedsAdDataBean;
import ad.common.AdManager;
import ad.protocol.AdBeanX;

import android.util.Log;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;

import java.util.List;

public class BaiduFeedsAd extends BaseFeedsAd {
    private static final String TAG = "BaiduFeedsAd";

    public BaiduFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean, adId, AdManager.Provider.BAIDU, feedsAdDataBean);
    }

    @Override
    public void requestAd(int index) {
        initBaiduAd(index);
    }

    private void initBaiduAd(int index) {
        // The request is reported before the SDK object is even built, so it is counted whether or
        // not loading later succeeds.
        AdManager.get().reportAdEventRequest(getAdParams());
        BaiduNative baiduNative = new BaiduNative(AdEnvironment.getInstance().getContext(),
                getAdParams().getPlacementId(), new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // The list goes into the shared bean before onSucceed, so code reacting to success
                // can already read it.
                mFeedsAdDataBean.setBaiduAdNativeList(list);
                onSucceed(index);
                Log.i(TAG, "Baidu onNativeLoad listSize = " + list.size());
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                Log.i(TAG, "BaiduAd onNativeAdFail! nativeErrorCode = " + nativeErrorCode);
                onFailed(index);
            }
        });
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(2).build();
        baiduNative.makeRequest(requestParameters);
    }
}
