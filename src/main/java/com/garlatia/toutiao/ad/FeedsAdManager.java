/*
 * Turns feed entries that carry an ad into list item beans and loads the ad content for them from
 * one of four ad SDKs. getAd maps the ad's provider type, looked up through AdManager, to a bean
 * type. Each update method stores its listener under the bean's hashCode before starting the SDK
 * request, and the callback looks it up again under that key. The latest ad from each SDK is kept
 * in a field shared by every bean of this manager. Touch and scroll events reach the Sogou client
 * only after updateSogou has created it.
 */
package com.garlatia.toutiao.ad;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;

import cn.evvitra.ad.moudle.natives.NativeListener;
import cn.evvitra.ad.moudle.natives.NativeManager;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.manager.ttad.JRTTManager;
import com.garlatia.toutiao.net.bean.news.NewsFeedsData;
import com.garlatia.toutiao.ui.adapter.bean.VideoFeedsData;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.sogou.SogouAdBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.tt.TTAdBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.evvitra.EvviTraBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.ym.YmAdBean;
import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.AdProvider;
import com.fenneLin.views.NativeAdUtil;
import com.sogou.feedads.api.AdClient;
import com.sogou.feedads.api.AdData;
import com.sogou.feedads.api.AdRequestListener;
import com.sogou.feedads.data.entity.request.Muti;

import java.util.ArrayList;
import java.util.List;

public class FeedsAdManager{
    private static String TAG = "FeedsAdManager";
    private final Activity mActivity;
    private final AdPageType mAdPageType;
    /**
     * This is the last TT ad received for any bean, and each later response overwrites it.
     */
    private TTFeedAd mTTAd;
    /**
     * Pending listeners per SDK are keyed by the requesting bean's hashCode. Entries are
     * overwritten but never removed, so a second request for the same bean sends both callbacks to
     * the newer listener.
     */
    private SparseArray<OnAdListener<TTFeedAd>> mTTListenerQueue = new SparseArray<>();
    private SparseArray<OnAdListener<NativeFeedsData>> mEvviTraListeners = new SparseArray<>();
    private SparseArray<OnAdListener<AdData>> mSogouListenerQueue = new SparseArray<>();
    private SparseArray<OnAdListener<NativeAdUtil.MNativeAdItem>> mYmListenerQueue = new SparseArray<>();
    private NativeFeedsData mEvviTraAd;
    private AdData mSogouAd;
    /**
     * Built on the first updateSogou call from that call's ad and kept for every later request.
     */
    private AdClient mAdClient;

    public FeedsAdManager(AdPageType pageType, Activity activity) {
        mAdPageType = pageType;
        mActivity = activity;
    }

    /**
     * Picks the item bean from the feed ad's provider type. Returns null when the feed has no ad,
     * the provider is unknown or of an unhandled type, or any exception is thrown; the
     * exception is logged.
     */
    public MultiItemEntity getAd(NewsFeedsData newsFeedsData) {
        MultiItemEntity item = null;
        try {
            Ad ad = newsFeedsData.getFeed().getAd();
            // AdManager.getProvider returns null for a null ad, or when no providers are in
            // memory, and then item stays null.
            AdProvider provider = AdManager.get().getProvider(ad);
            if (provider != null) {
                Log.i(TAG, "getAd " + provider.getType());
                // Each bean gets the feed, the page type and this manager; the update methods
                // below take these same bean types together with a listener.
                switch (provider.getType()) {
                    case Ruishi:
                        item = new EvviTraBean(newsFeedsData.getFeed(), mAdPageType, this);
                        break;
                    case Jrtt:
                        item = new TTAdBean(newsFeedsData.getFeed(), mAdPageType, this);
                        break;
                    case Yuezhuan:
                        item = new YmAdBean(newsFeedsData.getFeed(), mAdPageType, this);
                        break;
                    case SougouSsp:
                        item = new SogouAdBean(newsFeedsData.getFeed(), mAdPageType, this);
                        break;
                    default:
                        break;
                }
            }
        }catch (Exception e) {
            Log.e(TAG,"getAd error = " + e.getMessage());
        }
        return item;

    }

    public void destroy() {
    }

    /**
     * Same mapping as the news overload.
     */
    public MultiItemEntity getAd(VideoFeedsData videoFeedsData) {
        MultiItemEntity item = null;
        try {
            // Unlike the news overload, nothing is logged before the switch; the catch below still
            // logs failures.
            Ad ad = videoFeedsData.getFeed().getAd();
            AdProvider provider = AdManager.get().getProvider(ad);
            if (provider != null) {
                switch (provider.getType()) {
                    case Ruishi:
                        item = new EvviTraBean(videoFeedsData.getFeed(), mAdPageType, this);
                        break;
                    case Jrtt:
                        item = new TTAdBean(videoFeedsData.getFeed(), mAdPageType, this);
                        break;
                    case Yuezhuan:
                        item = new YmAdBean(videoFeedsData.getFeed(), mAdPageType, this);
                        break;
                    case SougouSsp:
                        item = new SogouAdBean(videoFeedsData.getFeed(), mAdPageType, this);
                        break;
                    default:
                        break;
                }
            }
        }catch (Exception e) {
            Log.e(TAG,"getAd error = " + e.getMessage());
        }
        return item;
    }

    public TTFeedAd getTTAd() {
        return mTTAd;
    }

    public void updateTTAd(TTAdBean adbean, OnAdListener<TTFeedAd> adOnAdListener) {
        // The listener is registered before the request starts, so the callback can find it
        // however soon it returns.
        mTTListenerQueue.put(adbean.hashCode(), adOnAdListener);
        JRTTManager.loadListAd(MyApplication.Companion.getInstance(), adbean.getAd().getPlacementId(),
                new JRTTManager.LoadListAdCallBack() {
            @Override
            public void callBack(List<TTFeedAd> listAd) {
                // A null or empty result leaves mTTAd unchanged, and the listener is never called.
                if (listAd == null || listAd.isEmpty()) {
                    return;
                }
                // Only the first ad of the batch is used; any others are dropped.
                mTTAd = listAd.get(0);
                OnAdListener<TTFeedAd> listener = mTTListenerQueue.get(adbean.hashCode());
                if (listener != null) {
                    listener.onGetAd(mTTAd);
                }
            }
        });
    }

    public void updateEvviTra(EvviTraBean adbean, OnAdListener<NativeFeedsData> adlistener) {
        Log.i(TAG, "updateEvvitra");
        // The listener is registered before the request, for the same reason as in updateTTAd.
        mEvviTraListeners.put(adbean.hashCode(), adlistener);
        String adId = adbean.getAd().getPlacementId();
        NativeManager.getInstance().requestFeeds(MyApplication.instance, adId,
                new NativeListener<NativeFeedsData>() {

                    @Override
                    public void onRequestSuccess(NativeFeedsData nativeData) {
                        Log.i(TAG,"updateEvvitra succeed");
                        mEvviTraAd = nativeData;
                        OnAdListener<NativeFeedsData> listener = mEvviTraListeners.get(adbean.hashCode());
                        if (listener != null) {
                            listener.onGetAd(mEvviTraAd);
                        }
                    }

                    @Override
                    public void onRequestFailed(String adid, int code, String message) {
                        //信息流数据加载失败。
                        Log.e(TAG, "数据加载失败 : code = " + code + " , message = " + message+",adId:"+adid);
                    }

                    // The show, click and exposure callbacks only log.
                    @Override
                    public void onShowSuccess() {
                        Log.e(TAG, "onShowSuccess");
                    }

                    @Override
                    public void onShowFail() {
                        Log.e(TAG, "onShowFailed: ");
                    }

                    @Override
                    public void onClick() {
                        Log.e(TAG, "onBannerClicked");
                    }

                    @Override
                    public void onExposure() {
                        Log.e(TAG, "onExposure");
                    }
                });
    }

    public NativeFeedsData getEvviTraAd() {
        return mEvviTraAd;
    }

    public AdData getSogouAd() {
        return mSogouAd;
    }

    public void updateSogou(SogouAdBean adBean, OnAdListener<AdData> onAdListener) {
        mSogouListenerQueue.put(adBean.hashCode(), onAdListener);
        Ad ad = adBean.getAd();
        // Because the client is built only once, later calls that pass other ads still request
        // slot 0 of the first ad's configuration.
        if (mAdClient == null) {
            ArrayList<Muti> mutis = new ArrayList<>();
            mutis.add(getSogouMuti(ad));
            mAdClient = AdClient.newClient().muti(mutis).create();
        }
        mAdClient.with().muti(0).getAd(new AdRequestListener() {
            @Override
            public void onSuccess(AdData data) {
                mSogouAd = data;
                OnAdListener<AdData> listener = mSogouListenerQueue.get(adBean.hashCode());
                if (listener != null) {
                    listener.onGetAd(data);
                }
            }

            @Override
            public void onFailed(Exception e) {
                Log.i(TAG,"onFailed "+e.getMessage());
                OnAdListener<AdData> listener = mSogouListenerQueue.get(adBean.hashCode());
                if (listener != null) {
                    listener.onGetAd(null);
                }
            }
        });
    }

    /**
     * Builds the request slot. pid comes from the provider's client id and mid from the ad's
     * placement id. The template arguments depend on the page type: one set for VideoDetail, one
     * for VideoList and one for every other page. The ad's provider must already be loaded in
     * AdManager, or provider.getClientId() throws.
     */
    private Muti getSogouMuti(Ad ad) {
        AdProvider provider = AdManager.get().getProvider(ad);
        Muti muti = new Muti();
        muti.setPid(provider.getClientId());
        muti.setMid(ad.getPlacementId());
        switch (mAdPageType){
            case VideoDetail:
                muti.addAdTemplate(101, 480, 360);
                break;
            case VideoList:
                muti.addAdTemplate(103, 680, 410);
                break;
            default:
                muti.addAdTemplate(102, 480, 360);
                break;
        }
        return muti;
    }

    /**
     * Before the first updateSogou call there is no client, so the event is dropped.
     */
    public void onTouch(MotionEvent event) {
        if(mAdClient != null){
            mAdClient.onTouch(event);
        }
    }

    /**
     * Like onTouch, this is dropped until the Sogou client exists.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState){
        if(mAdClient != null){
            mAdClient.onScrollStateChanged(recyclerView, newState);
        }
    }

    public void updateYm(YmAdBean ymAdBean, OnAdListener<NativeAdUtil.MNativeAdItem> onAdListener) {
        mYmListenerQueue.put(ymAdBean.hashCode(), onAdListener);
        Ad ad = ymAdBean.getAd();
        AdProvider provider = AdManager.get().getProvider(ad);
        // NativeAdUtil is initialized with this provider's client id on every call, before each
        // request; the provider must be non-null.
        NativeAdUtil.getsInstance().init(MyApplication.instance, provider.getClientId());
        NativeAdUtil.getsInstance().requestAd(ad.getPlacementId(), item -> {
            // String.valueOf also logs a null item, and that item is passed on to the listener
            // unchanged.
            Log.i(TAG,"onComplete "+String.valueOf(item));
            OnAdListener<NativeAdUtil.MNativeAdItem> listener = mYmListenerQueue.get(ymAdBean.hashCode());
            if (listener != null) {
                listener.onGetAd(item);
            }
        });
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Callback through which each update method hands the loaded ad back; T is the SDK's own ad
     * type.
     */
    public interface OnAdListener<T> {
        void onGetAd(T adItem);
    }
}
