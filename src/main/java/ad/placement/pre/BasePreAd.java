/*
 * Base class for pre-roll ads. Each subclass loads an ad in requestAd and forwards clicks and
 * impressions in onAdClick and onAdShow. The constructor stores the params and sets the provider
 * and a wait time from AdRequestTimeManager. Results go through onSuccess, which hands the PreAd
 * to the AdStateListener. Landing actions either send a URL to the listener for a web view or
 * start an app download through DownloadAdUtils.
 */
package ad.placement.pre;

import ad.bean.Ad;
import ad.common.AdEvent;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.common.AdRequestTimeManager;
import ad.utils.DownloadAdUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * 结合前贴的广告基类
 */
public abstract class BasePreAd extends AdEvent {
    protected static final String TAG = "BasePreAd";

    protected Context mContext;

    protected final PreAdManager.AdStateListener mAdStateListener;

    public BasePreAd(AdParams adParams, int adProvider, PreAdManager.AdStateListener adStateListener, Context context) {
        setAdParams(adParams);

        // Java evaluates the setProvider receiver chain before the argument, so the wait time is
        // looked up after the provider has been set on the params.
        getAdParams().setProvider(adProvider).setWaitTime(AdRequestTimeManager.getInstance()
                .getWaitTime(AdManager.get().getAdIdentity(getPage(), getType(), getProvider())));
        this.mAdStateListener = adStateListener;
        this.mContext = context;
    }

    public abstract void onAdClick(View view);

    public abstract void onAdShow(View view);

    /**
     * The listener receives the PreAd before onSucceed(index) is recorded.
     */
    protected void onSuccess(PreAd preAd, int index) {
        if (mAdStateListener != null) {
            mAdStateListener.onSuccess(preAd);
        }
        onSucceed(index);
    }

    protected void loadLandUrl(Ad ad) {
        // Type 1 opens a web page and type 2 downloads with an empty app name, and values other
        // than 1, 2 and 3 do nothing.
        if (ad.getLandingType() == 1) {//网页
            openWebpage(ad.getLandingUrl());

        } else if (ad.getLandingType() == 2) { //直接下载安装APP
            downloadApp(ad.getLandingUrl(), "", true);

        } else if (ad.getLandingType() == 3) {
            if (TextUtils.isEmpty(ad.getLandingUrl())) {
                return;
            }
            Uri uri = Uri.parse(ad.getLandingUrl());
            if (uri == null) {
                return;
            }
            uri.getAuthority();
        }
    }


    protected void openWebpage(String url) {
        // With no listener the URL is dropped.
        if (mAdStateListener != null) {
            mAdStateListener.onOpenWebView(url);
        }
    }

    public void downloadApp(String url, String appName, boolean showDialog) {
        String appId = mContext.getPackageName();
        // The host package name picks the download call: "dopool.player" uses the two-argument
        // form, and any other package passes "ThinkoSdk/thirdapp" as a third argument.
        if (!TextUtils.isEmpty(appId) && appId.equals("dopool.player")) {
            DownloadAdUtils.getInstance().
                    downloadApp(url, appName);
        } else {
            DownloadAdUtils.getInstance().
                    downloadApp(url, appName, "ThinkoSdk/thirdapp");
        }
    }
}
