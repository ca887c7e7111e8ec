// Stand-in for the EvviTra ad SDK's APK downloader (not in the sources): downloads nothing; hands the URL to a browser (ACTION_VIEW), records the tracking URLs and reports start then completion.
package cn.evvitra.ad.utils.apkdownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.evvitra.ad.data.network.util.HttpUtil;

public class DownloadUtils {
    public static final int DOWNLOAD_START = 8196, DOWNLOAD_PROGRESS = 8197, DOWNLOAD_COMPLETE = 8198, DOWNLOAD_FAILED = 8199, INSTALL_COMPLETE = 8200;

    public static void downApk(Context context, DownloadApkData data) {
        downApk(context, data, null);
    }

    /** Synchronous: listener gets (DOWNLOAD_START, 0) then (DOWNLOAD_COMPLETE, 100), or (DOWNLOAD_FAILED, 0). */
    public static void downApk(Context context, DownloadApkData data, DownloadProgressListener listener) {
        String url = data == null ? null : data.getDownloadApkUrl();
        boolean ok = !TextUtils.isEmpty(url);
        if (ok) {
            HttpUtil.submitBehavior(data.getDownloadStartUrl());
            if (listener != null) listener.onDownloadProgress(DOWNLOAD_START, 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e("DownloadUtils", "no app for " + url);
                ok = false;
            }
        }
        if (!ok) {
            if (listener != null) listener.onDownloadProgress(DOWNLOAD_FAILED, 0);
            return;
        }
        HttpUtil.submitBehavior(data.getDownloadCompleteUrl());
        if (listener != null) listener.onDownloadProgress(DOWNLOAD_COMPLETE, 100);
    }
}
