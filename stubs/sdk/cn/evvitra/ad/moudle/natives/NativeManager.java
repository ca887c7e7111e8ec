// Stand-in for the EvviTra ad SDK's native-feed manager (not in the sources): hands the app one ad built from the request (HttpUtil, no network) and handles its exposure and click.
package cn.evvitra.ad.moudle.natives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.evvitra.ad.data.network.model.BaseData;
import cn.evvitra.ad.data.network.util.HttpCallBack;
import cn.evvitra.ad.data.network.util.HttpUtil;
import cn.evvitra.ad.moudle.natives.model.NativeAdStateData;
import cn.evvitra.ad.moudle.natives.model.NativeFeeds;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.utils.RequestListenerUtil;
import cn.evvitra.ad.utils.apkdownload.DownloadApkData;
import cn.evvitra.ad.utils.apkdownload.DownloadUtils;
import cn.evvitra.ad.view.webview.EvviTraWebViewActivity;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class NativeManager {
    private static NativeManager instance;
    private final Map<NativeFeedsData, NativeListener<NativeFeedsData>> listeners = new WeakHashMap<>();
    private final Set<NativeFeedsData> exposed = Collections.newSetFromMap(new WeakHashMap<NativeFeedsData, Boolean>());

    public static synchronized NativeManager getInstance() {
        if (instance == null) instance = new NativeManager();
        return instance;
    }

    /** Answers on the main thread: onRequestSuccess(data) for status 0/101, else onRequestFailed(tagId, code, msg). */
    public void requestFeeds(Context context, final String tagId, final NativeListener<NativeFeedsData> listener) {
        HttpUtil.getAdData(context, tagId, 3, NativeFeedsData.class, new HttpCallBack<NativeFeedsData>() {
            @Override
            public void onSuccess(NativeFeedsData data) {
                if (data.getStatus() != 0 && data.getStatus() != 101) {
                    RequestListenerUtil.setRequestListenerError(tagId, data.getStatus(), "" + data.getStatus(), listener);
                    return;
                }
                synchronized (listeners) {
                    listeners.put(data, listener);
                }
                if (listener != null) listener.onRequestSuccess(data);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                RequestListenerUtil.setRequestListenerError(tagId, errorCode, errorMessage, listener);
            }
        });
    }

    /** First call per ad: records the impression URLs, then the listener's onShowSuccess() and onExposure(). Later calls do nothing. */
    public void onExposure(NativeFeedsData data) {
        if (data == null || !exposed.add(data)) return;
        for (String url : data.getImp_tracking()) HttpUtil.submitBehavior(url);
        NativeListener<NativeFeedsData> l = listener(data);
        if (l != null) {
            l.onShowSuccess();
            l.onExposure();
        }
    }

    /**
     * Records the click URLs (macros filled from the touch), calls the listener's onClick(), then opens, in this order of
     * preference: the deeplink (ACTION_VIEW), the app download (interact_type 2), or the landing page in
     * EvviTraWebViewActivity (extra "ldp"); the status listener hears which (NativeAdStateData.STATE_*).
     */
    public void onClick(Context context, NativeFeedsData data, MonitorEvent event, NativeAdStatusChangeListener status) {
        if (data == null || data.getNativead() == null) return;
        for (String url : data.getClk_tracking()) HttpUtil.submitBehavior(event != null ? event.transform(url) : url);
        NativeListener<NativeFeedsData> l = listener(data);
        if (l != null) l.onClick();
        NativeFeeds ad = data.getNativead();
        String tagid = data.getTagid();
        if (!TextUtils.isEmpty(ad.getDeeplink()) && start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getDeeplink())))) {
            for (String url : data.getDp_tracking()) HttpUtil.submitBehavior(url);
            notify(status, new NativeAdStateData(tagid, NativeAdStateData.STATE_DEEPLINK, 0, 0));
        } else if (data.getInteract_type() == 2 && !TextUtils.isEmpty(ad.getAppDownloadurl())) {
            DownloadApkData d = new DownloadApkData();
            d.setDownloadApkUrl(ad.getAppDownloadurl());
            d.setDownloadApkName(tagid + ".apk");
            for (BaseData.DownloadAdData t : data.getConv_tracking()) {
                if (t.getTrack_type() == 5) d.setDownloadStartUrl(t.getUrl());
                if (t.getTrack_type() == 7) d.setDownloadCompleteUrl(t.getUrl());
            }
            DownloadUtils.downApk(context, d, (type, progress) ->
                    notify(status, new NativeAdStateData(tagid, NativeAdStateData.STATE_DOWNLOAD, type, progress)));
        } else if (!TextUtils.isEmpty(ad.getLdp())
                && start(context, new Intent(context, EvviTraWebViewActivity.class).putExtra("ldp", ad.getLdp()))) {
            notify(status, new NativeAdStateData(tagid, NativeAdStateData.STATE_WEB, 0, 0));
        }
    }

    private NativeListener<NativeFeedsData> listener(NativeFeedsData data) {
        synchronized (listeners) {
            return listeners.get(data);
        }
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void notify(NativeAdStatusChangeListener status, NativeAdStateData data) {
        if (status != null) status.onAdStatusChange(data);
    }
}
