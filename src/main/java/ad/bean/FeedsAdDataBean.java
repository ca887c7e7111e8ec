/*
 * Carries the result of one feed ad request, with one slot for each kind of source. The slots hold
 * a list of NativeADDataRef items, a list of Baidu NativeResponse items, a single TTFeedAd, a
 * NativeExpressADView, an Ad object, or a custom unit from the server config. Callers fill
 * whichever slot their provider produced through the setters and check hasAd before rendering. The
 * other slots stay null.
 */
package ad.bean;

import ad.protocol.AdBeanX;
import ad.utils.Utils;

import com.baidu.mobad.feeds.NativeResponse;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class FeedsAdDataBean {
    private Ad informationStreamAdBean;
    private List<NativeADDataRef> mGDTNativeList;//广点通
    private List<NativeResponse> baiduAdNativeList;//百度

    private AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean;
    private int unitId;

    private TTFeedAd mTTFeedAd;//头条
    private NativeExpressADView mNativeExpressADView;

    public void setBaiduAdNativeList(List<NativeResponse> baiduAdNativeList) {
        this.baiduAdNativeList = baiduAdNativeList;
    }

    public List<NativeResponse> getBaiduAdNativeList() {
        return baiduAdNativeList;
    }

    public Ad getInformationStreamAdBean() {
        return informationStreamAdBean;
    }

    public void setInformationStreamAdBean(Ad informationStreamAdBean) {
        this.informationStreamAdBean = informationStreamAdBean;
    }

    public List<NativeADDataRef> getGDTNativeList() {
        return mGDTNativeList;
    }

    public void setGDTNativeList(List<NativeADDataRef> list) {
        mGDTNativeList = list;
    }

    public AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean getCustomBean() {
        return customBean;
    }

    /**
     * The custom unit and its unit id are set together, so getUnitId belongs to the custom bean
     * last set. unitId stays 0 until this is called.
     */
    public void setCustomBean(AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean, int unitId) {
        this.customBean = customBean;
        this.unitId = unitId;
    }

    public TTFeedAd getTTFeedAd() {
        return mTTFeedAd;
    }

    public void setTTFeedAd(TTFeedAd TTFeedAd) {
        mTTFeedAd = TTFeedAd;
    }

    public NativeExpressADView getNativeExpressADView() {
        return mNativeExpressADView;
    }

    public void setNativeExpressADView(NativeExpressADView nativeExpressADView) {
        mNativeExpressADView = nativeExpressADView;
    }

    public int getUnitId() {
        return unitId;
    }

    /**
     * True when at least one slot is filled. A list counts only when Utils.isCollectionEmpty
     * returns false for it, so an empty Baidu list on its own gives false.
     */
    public boolean hasAd() {
        return !Utils.isCollectionEmpty(mGDTNativeList) || informationStreamAdBean != null
                || !Utils.isCollectionEmpty(baiduAdNativeList) || customBean != null || mTTFeedAd != null
                || mNativeExpressADView != null;
    }
}
