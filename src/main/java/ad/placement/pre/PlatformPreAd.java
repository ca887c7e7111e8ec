/*
 * Requests a native pre-roll ad from the platform's own ad server, turns the reply into a PreAd
 * for the player, and handles click and impression reporting for it. requestAd builds an
 * AdRequestBody from fixed placement settings plus device and app data, serialises it with Gson
 * and posts it on the IO scheduler. The reply is parsed on the main thread into fetchedAd, which
 * the later onAdShow and onAdClick calls read. The result goes back through the base class's
 * onSuccess or onFailed with the caller's priority. A click is routed by the bid's ADX flag and
 * deep links before falling back to the landing page.
 */
package ad.placement.pre;

import ad.PlatformAdParams;
import ad.bean.Ad;
import ad.bean.AdRequestBody;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.network.UrlRetrofit;
import ad.utils.AdUtils;
import ad.utils.PhoNetInfo;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 平台贴片广告
 */
public class PlatformPreAd extends BasePreAd {
    /**
     * Last parsed server reply; null until a reply arrives, and overwritten by every reply,
     * including one that then fails validation.
     */
    private Ad fetchedAd;

    /**
     * Fixes this instance to the SSP provider in the base class.
     */
    public PlatformPreAd(AdParams params, PreAdManager.AdStateListener stateListener, Context context) {
        super(params, AdManager.Provider.SSP, stateListener, context);
    }

    /**
     * Does nothing until an ad has been fetched. The click is reported on two channels: per-ad
     * tracking through AdUtils and the placement event through AdManager. Then exactly one
     * destination is chosen: a "gdt" flag opens the landing URL through loadGdtClickEvent.
     * Otherwise the first deep link is launched, with the landing URL as fallback if startActivity
     * throws. With no deep links the landing URL is used directly.
     */
    @Override
    public void onAdClick(View view) {
        if (fetchedAd != null) {
            AdUtils.reportAdClickEvent(fetchedAd);
            AdManager.get().reportAdEventClick(getAdParams());

            String adxFlag = getAdxFlag(fetchedAd);
            List<String> deepLinks = getDeepLink(fetchedAd);

            if (adxFlag != null && "gdt".equals(adxFlag)) {
                loadGdtClickEvent(fetchedAd);
            } else if (deepLinks != null && deepLinks.size() > 0) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinks.get(0)));
                // NEW_TASK is required when starting an activity from a context that is not itself
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    loadLandUrl(fetchedAd);
                }
            } else {
                loadLandUrl(fetchedAd);
            }
        }
    }

    /**
     * Reports the impression on both channels; it reads fetchedAd, so it belongs after requestAd
     * has delivered an ad.
     */
    @Override
    public void onAdShow(View view) {
        AdManager.get().reportAdEventImpression(getAdParams());
        AdUtils.reportAdShowEvent(fetchedAd);
    }

    /**
     * The request event is reported before anything is built. priority never enters the request
     * body; it is only echoed back to onSuccess or onFailed.
     */
    @Override
    public void requestAd(final int priority) {
        AdManager.get().reportAdEventRequest(getAdParams());

        // Only the fields set below are filled; width, height and videoId keep whatever
        // PlatformAdParams starts with.
        final PlatformAdParams adParams = new PlatformAdParams();
        adParams.appKey = AdManager.get().getAdKey(getAdParams().getProviderId());
        adParams.adPlacementId = getAdParams().getPlacementId();
        adParams.adType = "native";
        adParams.html5 = true;
        adParams.gdt = true;
        adParams.isSupportDeeplink = true;

        AdRequestBody adRequestBody = new AdRequestBody();
        // A random UUID with its dashes removed (32 hex characters) serves as both the request id
        // and the impression id.
        String bidId = UUID.randomUUID().toString().replace("-", "");
        adRequestBody.setId(bidId);

        AdRequestBody.ImpBean impBean = new AdRequestBody.ImpBean();
        impBean.setId(bidId);
        impBean.setAppKey(adParams.appKey);
        impBean.setAdPlacementID(adParams.adPlacementId);
        // Flags are sent as integers 1/0 here, but as strings "1"/"0" in the property bean below.
        impBean.setIsSupportDeeplink(adParams.isSupportDeeplink ? 1 : 0);

        AdRequestBody.ImpBean.PropertyBean propertyBean = new AdRequestBody.ImpBean.PropertyBean();

        // The size is sent only when both dimensions are non-zero; a zero in either leaves w and h
        // unset.
        if (adParams.width != 0 && adParams.height != 0) {
            propertyBean.setW(adParams.width);
            propertyBean.setH(adParams.height);
        }
        propertyBean.setHtml5(adParams.html5 ? "1" : "0");
        propertyBean.setAdType(adParams.adType);
        propertyBean.setGdt(adParams.gdt ? "1" : "0");

        impBean.setProperty(propertyBean);

        adRequestBody.setImp(new ArrayList<AdRequestBody.ImpBean>());
        adRequestBody.getImp().add(impBean);

        AdRequestBody.DeviceBean deviceBean = new AdRequestBody.DeviceBean();
        deviceBean.setUa(PhoNetInfo.getUserAgent(mContext));
        deviceBean.setIp("");
        String imei = PhoNetInfo.getImei(mContext);
        deviceBean.setDid(imei);
        String androidId = PhoNetInfo.getAndroidId(mContext);
        deviceBean.setDpid(androidId);
        String manufacturer = PhoNetInfo.getManufacturer();
        deviceBean.setMake(manufacturer);
        String deviceType = PhoNetInfo.getDeviceType();
        deviceBean.setMake(deviceType);
        deviceBean.setOs("ANDROID");
        String osVersion = PhoNetInfo.getOsVersion();
        deviceBean.setOsv(osVersion);
        String operators = PhoNetInfo.getOperators(mContext);
        String carrier = null;
        // The three recognised operator names map to carrier codes "0", "1" and "2"; any other
        // value, including null, sends a null carrier.
        if ("中国移动".equals(operators)) {
            carrier = String.valueOf(0);
        } else if ("中国联通".equals(operators)) {
            carrier = String.valueOf(1);
        } else if ("中国电信".equals(operators)) {
            carrier = String.valueOf(2);
        }
        deviceBean.setCarrier(carrier);
        deviceBean.setConnectiontype(PhoNetInfo.getIntegerNetworkType(mContext));
        AdRequestBody.DeviceBean.GeoBean geoBean = new AdRequestBody.DeviceBean.GeoBean();
        Location loc = PhoNetInfo.getLocation(mContext);
        // Without a location fix the geo object is still attached, just with no coordinates.
        if (loc != null) {
            geoBean.setLat(loc.getLatitude());
            geoBean.setLon(loc.getLongitude());
        }
        deviceBean.setGeo(geoBean);
        adRequestBody.setDevice(deviceBean);

        // Screen size is taken in physical pixels together with the density factor.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        AdRequestBody.ExtBeanX extBeanX = new AdRequestBody.ExtBeanX();
        extBeanX.setMac(PhoNetInfo.getLocalMacAddress(mContext));
        extBeanX.setW(dm.widthPixels);
        extBeanX.setH(dm.heightPixels);
        extBeanX.setDensity(dm.density);
        // Client timestamp in milliseconds since the epoch.
        extBeanX.setTs(System.currentTimeMillis());

        adRequestBody.setExt(extBeanX);

        AdRequestBody.AppBean appBean = new AdRequestBody.AppBean();
        appBean.setName("Demo Player");


        AdRequestBody.AppBean.ExtBeanXXX extBeanXXX = new AdRequestBody.AppBean.ExtBeanXXX();
        extBeanXXX.setSdk("1.0");
        extBeanXXX.setMarket(PhoNetInfo.getMarketId(mContext));
        extBeanXXX.setVideoid(adParams.videoId);
        extBeanXXX.setAppver(PhoNetInfo.getAppVersion(mContext));


        appBean.setExt(extBeanXXX);

        adRequestBody.setApp(appBean);

        // Network work runs on the IO scheduler and both callbacks run on the main thread, so
        // fetchedAd is only written on the main thread.
        Gson gson = new Gson();
        String json = gson.toJson(adRequestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        UrlRetrofit.get().create(UrlRetrofit.UrlRequest.class).post("https://ssp.adplatform.example/jssdk/ssp/android/getAd.do", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        fetchedAd = Ad.parse(s);
                        // The reply counts as failed when it cannot be parsed or carries no
                        // material URLs, because PreAd.parse(Ad) reads the first material URL.
                        if (fetchedAd == null || fetchedAd.getMaterialUrls() == null || fetchedAd.getMaterialUrls().size() <= 0) {
                            onFailed(priority);
                        } else {
                            PreAd preAd = PreAd.parse(fetchedAd);
                            onSuccess(preAd, priority);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or stream errors end as a failure reported with the same
                        // priority.
                        onFailed(priority);
                    }
                });
    }

    /**
     * Walks the first seatbid's first bid to its ext ADX flag; a null or empty level anywhere on
     * the path is caught and logged, and the result is null.
     */
    protected static String getAdxFlag(Ad ad) {
        String adxFlag = null;
        try {
            adxFlag = ad.getAdBean().getSeatbid().get(0).getBid().get(0).getExt().getAdxFlag();
        } catch (Exception e) {
            Log.e("BasePreAd", "getAdxFlag is null!");
        }
        return adxFlag;
    }

    /**
     * Same path as getAdxFlag but ends at the bid's deep link list; any broken level yields null
     * after logging.
     */
    protected static List<String> getDeepLink(Ad ad) {
        List<String> deepLinks = null;
        try {
            deepLinks = ad.getAdBean().getSeatbid().get(0).getBid().get(0).getDeepLink();
        } catch (Exception e) {
            Log.e("BasePreAd", "getDeepLink is null!");
        }
        return deepLinks;
    }

    /**
     * For "gdt"-flagged ads a click only opens the landing URL; no deep link is tried.
     */
    protected void loadGdtClickEvent(Ad ad) {
        final String url = ad.getLandingUrl();
        openWebpage(url);
    }

}
