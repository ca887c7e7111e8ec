/*
 * Ad helpers for picking a Baidu native response by index, firing tracking URLs in the background
 * and opening a landing URL.
 */
package ad.utils;

import ad.network.NetworkService;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.mobad.feeds.NativeResponse;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class AdUtils {
    /** The item at index, or null when the list is too short. */
    public static NativeResponse getBaiduNativeResponse(List<NativeResponse> list, int index) {
        // For example, a list of size 2 with index 2 yields null, as does a null list.
        return list != null && index < list.size() ? list.get(index) : null;
    }

    /** Fires the custom ad's show tracking URLs. */
    public static void reportAdShowEvent(List<String> urls) {
        request(urls);
    }

    /** Fires the custom ad's click tracking URLs. */
    public static void reportAdClickEvent(List<String> urls) {
        request(urls);
    }

    /** Opens the landing page. */
    public static void loadLandUrl(String url, int jumpType, Context context) {
        // The new-task flag lets a non-activity context, such as the application, start the
        // activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void request(List<String> urls) {
        if (urls == null) return;
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) continue;
            // Each URL goes out as its own GET on the shared OkHttpClient and is enqueued, so the
            // caller never waits and failures are dropped.
            NetworkService.get().getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the response frees its connection; the body is never read.
                    response.close();
                }
            });
        }
    }
}
