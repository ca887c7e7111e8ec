/*
 * Central ad configuration and reporting. init loads the AdBeanX config saved by ShareUtils and
 * registers the event types to suppress. It then starts a main-thread loop that fetches a fresh
 * config from the server every two minutes and saves it again. Lookup methods search that config
 * by page and type, by ad id, or by provider, returning null or -1 when nothing matches or the
 * config is missing. Reporting maps a provider to the matching unit of an ad and passes the event
 * type, ad id and unit id to the registered AdReportListener. Filtered event types are dropped.
 */
package ad.common;

import ad.AdEnvironment;
import ad.network.NetworkService;
import ad.network.ParamsBuilder;
import ad.protocol.AdBeanX;
import ad.protocol.PlayAdConfigRequest;
import ad.utils.ShareUtils;
import ad.utils.Utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    private static final String TAG = "AdManager";

    /**
     * Created lazily by get.
     */
    protected static  AdManager mInstance;

    public static final int   UNITY_TYPE_CUSTOM = 2;

    /**
     * Provider codes used by callers. They are mapped to the server's provider ids through the
     * config's providers list via getProviderId, so reports carry unit ids rather than these
     * codes.
     */
    public static final class Provider {
        public static final int CUSTOM = 0;
        public static final int BAIDU = 1;
        public static final int GDT = 2;
        public static final int XUN_FEI = 3;
        public static final int SSP = 4;
        public static final int TUI_A = 5;
        public static final int TT = 6;
        public static final int HDT = 7;
        public static final int MOMO = 8;
        public static final int AIPU = 9;
        public static final int DANG_BEI = 10;//当贝
        public static final int SNMI = 12;
        public static final int MI = 13;
        public static final int INMOBI = 14;
        public static final int LUOMI = 15;
        public static final int RUISHI = 16;
        public static final int HUOMENG = 17;
        public static final int YUEZHUAN = 18;
        public static final int ADHUB = 19;
    }


    /**
     * Event types in this list are dropped by reportAdEventExplicit. It is filled in init, and
     * repeated init calls add duplicates, which does not change the contains check.
     */
    private List<Integer> mEventTypeFilter = new ArrayList<>();

    public static final class Page {
        public static final String HOME = "home";
        public static final String STREAM = "stream";
        public static final String PLAYER = "player";
        public static final String APP = "app";
    }

    public static final class Type {
        public static final String INSTALL = "install";
        public static final String LOADING = "loading";
        public static final String REBOOTLOADING = "rebootloading";

        public static final String FEED = "feed";
        public static final String IVA = "iva";
        public static final String OVERLAYBANNER = "overlaybanner";
        public static final String OVERLAY = "overlay";
        public static final String VIP_BANNER = "vipbanner";
        public static final String BANNER = "banner";

        public static final String EXIT = "exit";
    }

    public static final class PlacementType {
        public static final int Boot = 1;
        public static final int Overlay = 2;
        public static final int Feed = 3;
        public static final int Banner = 4;
        public static final int Template = 5;
    }

    /**
     * Values passed as eventType to reportAdEventExplicit and on to the listener.
     */
    public static final class StatType {
        public static final int Unknown = 0;
        public static final int Request = 1;
        public static final int Impression = 2; //展示
        public static final int Click = 3;
        public static final int RequestSuccess = 4;
        public static final int RequestFail = 5;
        public static final int Timeout = 6;
        public static final int TimeoutSuccess = 7;
        public static final int TimeoutFail = 8;
        public static final int RequestNext = 9;
        public static final int TimeoutAll = 10;
        public static final int ValidSuccess = 11;
        public static final int ValidFail = 12;
    }

    /**
     * Two minutes in milliseconds: 2*60*1000 = 120000.
     */
    public static final int AD_UPDATE_INTERVAL = 2*60*1000;

    public static final int CUSTOM_TYPE_PIC = 1;
    public static final int CUSTOM_TYPE_VOD = 2;

    /**
     * Last loaded config. It is null until init, and stays null until the first successful update
     * if the saved JSON is missing or fails to parse.
     */
    private AdBeanX mAdInfo;
    /**
     * Public list that getChildAdBean searches first; it is assigned from outside this class. When
     * it is null, that search throws inside its try block and falls back to getAdBean.
     */
    public List<AdBeanX.ConfigsBean> mChildAdConfigBean;

    /**
     * Bound to the main looper, so the update loop runs on the UI thread; the network call itself
     * is moved to an io thread.
     */
    private Handler mHandler =  new Handler(Looper.getMainLooper());

    /**
     * Fetches the config and reschedules itself, forming an endless two-minute cycle. The next run
     * is scheduled whether or not the fetch succeeds, because the request only completes later.
     */
    private Runnable mUpdateAdRunnable = new Runnable() {
        @Override
        public void run() {
            updateAdInfo();
            mHandler.postDelayed(mUpdateAdRunnable, AD_UPDATE_INTERVAL);
        }
    };

    public static AdManager get() {
        if (mInstance == null) {
            mInstance = new AdManager();
        }
        return mInstance;
    }

    /**
     * Reads the cached config first so lookups work before the first network response. The first
     * update is posted immediately, not after two minutes.
     */
    public void init() {
        mAdInfo = getAdInfo();//广告数据
        mEventTypeFilter.add(StatType.TimeoutSuccess);
        mEventTypeFilter.add(StatType.TimeoutFail);
        mEventTypeFilter.add(StatType.RequestNext);
        mEventTypeFilter.add(StatType.TimeoutAll);
        startUpdateAdInfo();
    }

    private void startUpdateAdInfo() {
        // Removing pending callbacks first keeps a single cycle running if init is called again.
        mHandler.removeCallbacks(mUpdateAdRunnable);
        mHandler.post(mUpdateAdRunnable);
    }

    /**
     * Subscribes on io and observes on the main thread, so setAdInfo runs on the main thread.
     * Errors are only logged, and the previous config stays in place.
     */
    private void updateAdInfo() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        NetworkService.get()
                .create( PlayAdConfigRequest.class)
                .updateAdConfig(paramsBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspAdUpdate -> setAdInfo(rspAdUpdate.getData() ), throwable -> Log.e(TAG, "error: " + throwable.getMessage()));
    }

    /**
     * Replaces the in-memory config and persists it so a later getAdInfo returns it. Needs
     * AdEnvironment.init to have set the context first.
     */
    public void setAdInfo(AdBeanX adInfo) {
        mAdInfo = adInfo; //广告数据
        ShareUtils.saveAdInfoBean(AdEnvironment.getInstance().getContext(), adInfo);
    }

    /**
     * Parses the saved JSON on each call instead of returning mAdInfo. A parse error is logged and
     * null is returned.
     */
    public AdBeanX getAdInfo() {
        AdBeanX adBeanX = null;
        String adInfoStr = ShareUtils.getAdInfoBean(AdEnvironment.getInstance().getContext());
        try {
            Gson gson = new Gson();
            adBeanX = gson.fromJson(adInfoStr, AdBeanX.class);
        } catch (Exception e) {
            Log.e(TAG, "getAdInfo Exception : " + e.getMessage());
        }
        return adBeanX;
    }

    /**
     * 获取航星配置
     */
    public AdBeanX.ConfigsBean.AdBean.UnitsBean.IvaBean getIvaBean(int marketingId) {
        // Searches the units of the stream/iva config for an iva entry whose id equals
        // marketingId. Returns null when there is no config, no units or no match.
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> unitsBeans = getAdUnits(AdManager.Page.STREAM,AdManager.Type.IVA);
        if (!Utils.isCollectionEmpty(unitsBeans)) {
            for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : unitsBeans) {
                if (unitsBean.getIva()!=null && unitsBean.getIva().getId()==marketingId) {
                    return unitsBean.getIva();
                }
            }
        }
        return null;
    }

    /**
     * Maps a server provider id to a provider code. Returns -1 when the config or provider list is
     * missing or no entry matches. Example: an entry with id 7 and provider 1 gives getProvider(7)
     * = 1, which is Provider.BAIDU.
     */
    public int getProvider(int providerId) {
        if (mAdInfo!=null&& !Utils.isCollectionEmpty(mAdInfo.getProviders())) {
            for (AdBeanX.ProvidersBean providersBean : mAdInfo.getProviders()) {
                if (providersBean.getId() == providerId) {
                    return providersBean.getProvider();
                }
            }
        }
        return -1;
    }

    /**
     * Inverse of getProvider. The first entry whose provider code matches wins, so duplicate codes
     * resolve to the earliest id.
     */
    public int getProviderId(int provider) {
        if (mAdInfo!=null&& !Utils.isCollectionEmpty(mAdInfo.getProviders())) {
            for (AdBeanX.ProvidersBean providersBean : mAdInfo.getProviders()) {
                if (provider == providersBean.getProvider()) {
                    return providersBean.getId();
                }
            }
        }
        return -1;
    }

    /**
     * A null along the way, such as no config or a config with a null page, throws inside the try
     * and yields -1, the same as no match.
     */
    public int getAdId(String page,String type) {
        try {
            for (AdBeanX.ConfigsBean configBean : mAdInfo.getConfigs()) {
                if (configBean.getPage().equals(page) && configBean.getType().equals(type)) {
                    return configBean.getAd().getId();
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "getAdId, e = " + e.getMessage());
        }
        return -1;
    }

    /**
     * Returns the units of the first config whose ad id matches, or null. Exceptions from a
     * missing config or ad are logged and also give null.
     */
    public List<AdBeanX.ConfigsBean.AdBean.UnitsBean> getAdUnits(int adId) {
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> adUnitsBeanList = null;
        try {
            for (AdBeanX.ConfigsBean configBean : mAdInfo.getConfigs()) {
                if (adId == configBean.getAd().getId()) {
                    adUnitsBeanList = configBean.getAd().getUnits();
                    Log.i(TAG, "getAdUnits! configAdName = " + configBean.getAd().getName());
                    break;
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "getAdUnits, e = " + e.getMessage());
        }
        return adUnitsBeanList;
    }

    /**
     * Same as the id version but matches on page and type. The first matching config wins even if
     * its units are empty.
     */
    public List<AdBeanX.ConfigsBean.AdBean.UnitsBean> getAdUnits(String page , String type) {
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> adUnitsBeanList = null;
        try {
            for (AdBeanX.ConfigsBean configBean : mAdInfo.getConfigs()) {
                if (configBean.getPage().equals(page) && configBean.getType().equals(type)) {
                    adUnitsBeanList = configBean.getAd().getUnits();
                    Log.i(TAG, "getAdUnits! configAdName = " + configBean.getAd().getName());
                    break;
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "getAdUnits, e = " + e.getMessage());
        }
        return adUnitsBeanList;
    }

    /**
     * Prefers the child config list, skipping entries without an ad or with no units. It falls
     * back to getAdBean on the main config when nothing suitable is found or the child list is
     * null.
     */
    public AdBeanX.ConfigsBean.AdBean getChildAdBean(String page , String type) {
        AdBeanX.ConfigsBean.AdBean adBean = null;
        try {
            for (AdBeanX.ConfigsBean configBean : mChildAdConfigBean) {
                if (configBean.getPage().equals(page) && configBean.getType().equals(type) && configBean.getAd() != null && !Utils.isCollectionEmpty(configBean.getAd().getUnits())) {
                    adBean = configBean.getAd();
                    Log.i(TAG, "getAdUnits! configAdName = " + configBean.getAd().getName());
                    break;
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "getAdUnits, e = " + e.getMessage());
        }
        if (adBean == null) {
            adBean = getAdBean(page,type);
        }
        return adBean;
    }

    /**
     * Unlike getAdUnits(page, type), this skips a config whose ad is null or has no units, so a
     * later matching config that has units can be returned.
     */
    public AdBeanX.ConfigsBean.AdBean getAdBean(String page , String type) {
        AdBeanX.ConfigsBean.AdBean adBean = null;
        try {
            for (AdBeanX.ConfigsBean configBean : mAdInfo.getConfigs()) {
                if (configBean.getPage().equals(page) && configBean.getType().equals(type) && configBean.getAd() != null && !Utils.isCollectionEmpty(configBean.getAd().getUnits())) {
                    adBean = configBean.getAd();
                    Log.i(TAG, "getAdUnits! configAdName = " + configBean.getAd().getName());
                    break;
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "getAdUnits, e = " + e.getMessage());
        }
        return adBean;
    }

    /**
     * A config whose ad is null ends the loop through the caught exception, and the result is then
     * null.
     */
    public AdBeanX.ConfigsBean getConfigBean(int adId) {
        try {
            for (AdBeanX.ConfigsBean configBean : mAdInfo.getConfigs()) {
                if (configBean.getAd().getId() == adId) {
                    return configBean;
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "getConfigBean, e = " + e.getMessage());
        }
        return null;
    }

    /**
     * Picks app_key for the provider whose id belongs to the SSP code and app_id for every other
     * provider. getProviderId is evaluated at the match. Returns null when the config, the list or
     * a match is missing.
     */
    public String getAdKey(@NonNull int providerId) {
        String appKey = null;
        if (mAdInfo!=null) {
            List<AdBeanX.ProvidersBean> providersBeanList = mAdInfo.getProviders();
            if (Utils.isCollectionEmpty(providersBeanList)) {
                return appKey;
            }
            for (AdBeanX.ProvidersBean providersBean : providersBeanList) {
                if(providerId == providersBean.getId() ){
                    appKey = providerId == getProviderId(AdManager.Provider.SSP) ? providersBean.getApp_key() : providersBean.getApp_id();
                    break;
                }
            }
        }
        return appKey;
    }

    /**
     * Same lookup as getAdKey, but it always returns app_id.
     */
    public String getAppId(@NonNull int providerId) {
        String appKey = null;
        if (mAdInfo!=null) {
            List<AdBeanX.ProvidersBean> providersBeanList = mAdInfo.getProviders();
            if (Utils.isCollectionEmpty(providersBeanList)) {
                return appKey;
            }
            for (AdBeanX.ProvidersBean providersBean : providersBeanList) {
                if(providerId == providersBean.getId() ){
                    appKey = providersBean.getApp_id();
                    break;
                }
            }
        }
        return appKey;
    }

    /**
     * Same lookup as getAdKey, but it always returns app_key.
     */
    public String getAppKey(@NonNull int providerId) {
        String appKey = null;
        if (mAdInfo!=null) {
            List<AdBeanX.ProvidersBean> providersBeanList = mAdInfo.getProviders();
            if (Utils.isCollectionEmpty(providersBeanList)) {
                return appKey;
            }
            for (AdBeanX.ProvidersBean providersBean : providersBeanList) {
                if(providerId == providersBean.getId()){
                    appKey = providersBean.getApp_key();
                    break;
                }
            }
        }
        return appKey;
    }

    /**
     * Builds page_type_providerName. For example, home, loading and Provider.GDT give
     * home_loading_gdt, and codes without a case give unknown in the last part.
     */
    public String getAdIdentity(String page,String type, int provider) {
        String adIdentity = page + "_" + type + "_" + getProviderName(provider);
        return  adIdentity;
    }

    /**
     * Finds the ad id and units from page and type. report then drops the event when there are no
     * units or no unit for the provider.
     */
    public void reportAdEvent(String page, String type, int eventType, int provider) {
        Log.i(TAG, "reportAdEvent page = " + page + ", type = " + type + ", eventType = " + eventType + ", provider = " + provider);
        int adId = getAdId(page, type);
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> unitsBeanList  = getAdUnits( page, type);
        report(eventType, provider, adId, unitsBeanList);
    }

    /**
     * Uses the caller's ad id directly, so only the unit lookup can fail.
     */
    public void reportAdEvent(int adId, int eventType, int provider) {
        Log.i(TAG, "reportAdEvent adId = " + adId + ", eventType = " + eventType + ", provider = " + provider);
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> unitsBeanList  = getAdUnits( adId);
        report(eventType, provider, adId, unitsBeanList);
    }

    /**
     * Uses the first unit whose provider_id equals the server id of the given provider code.
     * Example: if getProviderId(Provider.BAIDU) is 7, the first unit with provider_id 7 supplies
     * unitId. If there is no such unit, nothing is reported. If the provider has no entry, its id
     * is -1 and matches only a unit whose provider_id is -1.
     */
    private void report(int eventType, int provider, int adId, List<AdBeanX.ConfigsBean.AdBean.UnitsBean> unitsBeanList){
        if (Utils.isCollectionEmpty(unitsBeanList)) {
            return;
        }
        int unitId = -1;
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : unitsBeanList) {
            if (getProviderId(provider) == unitsBean.getProvider_id()) {
                unitId = unitsBean.getId();
                break;
            }
        }

        if (unitId == -1) {
            return;
        }
        reportAdEventExplicit(eventType ,adId ,unitId);
    }

    /**
     * Delivers only to mAdReportListener; without a listener the event goes nowhere.
     */
    public void reportAdEventExplicit(int eventType , int adId , int unitId) {

        // filtered event types are not reported
        if (mEventTypeFilter.contains(eventType)) {
            return;
        }

        ParamsBuilder paramsBuilder = new ParamsBuilder();

        paramsBuilder.add("ad_id", adId);
        paramsBuilder.add("unit_id", unitId);
        paramsBuilder.add("type", eventType);
        if (mAdReportListener != null) {
            mAdReportListener.report(eventType ,adId ,unitId );
        }
    }

    /**
     * Passes the params' ad and unit ids unchanged with no lookup, so both must already be set on
     * the params.
     */
    public void reportAdEventClick(AdParams params) {
        if (params == null) {
            return;
        }
        get().reportAdEventExplicit(StatType.Click,params.getAdId(),params.getUnitId());
    }

    public void reportAdEventImpression(AdParams params) {
        if (params == null) {
            return;
        }
        get().reportAdEventExplicit(StatType.Impression,params.getAdId(),params.getUnitId());
    }

    public void reportAdEventRequest(AdParams params) {
        if (params == null) {
            return;
        }
        get().reportAdEventExplicit(StatType.Request,params.getAdId(),params.getUnitId());
    }


    /**
     * Returns true for any page and type; the arguments are not read.
     */
    public boolean shouldShowAd(String page, String type) {
        return true;
    }



    /**
     * Receives every event that is not filtered; it is the only outlet for reports in this class.
     */
    public interface AdReportListener{
        void report(int eventType , int adId , int unitId);
    }

    public AdReportListener mAdReportListener;

    public void setAdReportListener(AdReportListener listener) {
        mAdReportListener = listener;
    }

    /**
     * Codes with no case here, such as HDT, MOMO or ADHUB, map to unknown.
     */
    private String getProviderName(int provider) {

        String providerName = "unknown";
        switch (provider) {
            case Provider.CUSTOM:
                providerName = "custom";
                break;
            case Provider.BAIDU:
                providerName = "baidu";
                break;
            case Provider.GDT:
                providerName = "gdt";
                break;
            case Provider.XUN_FEI:
                providerName = "xunfei";
                break;
            case Provider.SSP:
                providerName = "ssp";
                break;
            case Provider.TUI_A:
                providerName = "tuia";
                break;
            case Provider.TT:
                providerName = "toutiao";
                break;
            case Provider.SNMI:
                providerName = "snmi";
                break;
            case Provider.MI:
                providerName = "mi";
                break;
            case Provider.INMOBI:
                providerName = "inmobi";
                break;
        }
        return providerName;
    }
}
