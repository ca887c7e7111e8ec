// Stand-in for the fenneLin (Ym) ad SDK's click dispatcher (not in the sources): reports the click and hands the action URL to the browser (ACTION_VIEW).
package com.fenneLin.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.fenneLin.utils.StringUtils2;

public class GameWebView {
    /** Action type "2" is an app download (onApkDown after onAdClick); any other opens actionParams as a web page. */
    public static void HandleAdClick(Context context, String actionType, String actionParams, int x, int y, int w, int h,
                                     boolean inner, AdClickListener listener) {
        if (listener != null) {
            listener.onAdClick();
            if ("2".equals(actionType)) listener.onApkDown();
        }
        if (context == null || StringUtils2.isBlank(actionParams)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionParams));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GameWebView", "cannot open " + actionParams);
        }
    }

    public interface AdClickListener {
        void onAdClose();

        void onAdClick();

        void onApkDown();
    }
}
