// Stand-in for the EvviTra ad SDK's ad-server client (not in the sources): builds the ad answer from the request locally, no network; tracking URLs are only recorded.
package cn.evvitra.ad.data.network.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.evvitra.ad.data.network.model.BaseData;
import cn.evvitra.ad.data.network.model.LdpBean;
import cn.evvitra.ad.moudle.natives.model.NativeFeeds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HttpUtil {
    private static final String TAG = "EvviTraHttp";
    /** The creative: a 96x54 orange PNG as a data URI (Fresco and SplashView read it without network). */
    public static final String IMG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGAAAAA2CAIAAAC3LQuFAAAAW0lEQVR42u3QMQ0AAAgDsAnHNv8c8PE1qYJmJxwUCBIkSJAgQYIEIUiQIEGCBAkShCBBggQJEiRIEIIECRIkSJAgQYIQJEiQIEGCBAlCkCBBggQJEiQIQYIEPStyUTH0K6/QeAAAAABJRU5ErkJggg==";
    static final String HOST = "http://localhost/evvitra/";
    private static final List<String> SUBMITTED = Collections.synchronizedList(new ArrayList<String>());
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * type 1 interstitial, 2 splash, 3 native. Answers on the main thread (posted): a blank id or an
     * unknown type fails (code 1 / 2), otherwise one ad with status 0 whose fields derive from the id.
     */
    @SuppressWarnings("unchecked")
    public static <T> void getAdData(Context context, final String adId, final int type, final Class<T> cls, final HttpCallBack<T> callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId) || TextUtils.isEmpty(adId.trim())) {
                    callBack.onFail(1, "广告位ID无效");
                    return;
                }
                T t;
                try {
                    t = cls.newInstance();
                } catch (Exception e) {
                    t = null;
                }
                if (type < 1 || type > 3 || !(t instanceof BaseData)) {
                    callBack.onFail(2, "无效的广告类型");
                    return;
                }
                BaseData d = (BaseData) t;
                String q = "?tagid=" + adId;
                d.setTagid(adId);
                d.setTitle("EvviTra " + adId);
                d.setImg(IMG);
                d.setLdp(HOST + "ldp" + q);
                d.setInteract_type(1);
                d.setSize(640, type == 2 ? 960 : 360);
                d.getImp_tracking().add(HOST + "imp" + q);
                d.getClk_tracking().add(HOST + "clk" + q + "&dx=__DOWN_X__&dy=__DOWN_Y__&ux=__UP_X__&uy=__UP_Y__");
                if (type == 3) d.setNativead(new NativeFeeds(d.getTitle(), "EvviTra native ad " + adId, IMG, d.getLdp()));
                callBack.onSuccess(t);
            }
        });
    }

    /** Resolves a GDT-style landing link: ret 0, click id from the URL, destination = the URL. */
    public static <T> void ldp(final String url, final Class<T> cls, final HttpCallBack<T> callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url) || cls != LdpBean.class) callBack.onFail(3, "ldp无效");
                else callBack.onSuccess(cls.cast(new LdpBean(0, new LdpBean.Data("c" + Math.abs(url.hashCode()), url))));
            }
        });
    }

    public static void sdkErr(Context context, String appid, String[] msg) {
        Log.e(TAG, "sdkErr " + appid + ": " + TextUtils.join(",", msg));
    }

    /** Records a tracking URL (no request is sent). */
    public static void submitBehavior(String url) {
        if (!TextUtils.isEmpty(url)) SUBMITTED.add(url);
    }

    /** Tracking URLs recorded so far, oldest first. */
    public static List<String> getSubmitted() {
        return new ArrayList<>(SUBMITTED);
    }
}
