// Stand-in for the EvviTra ad SDK's error forwarder (not in the sources): hands a request error to the listener's onRequestFailed.
package cn.evvitra.ad.utils;

import cn.evvitra.ad.moudle.natives.NativeListener;
import cn.evvitra.ad.moudle.splash.SplashViewListener;

public class RequestListenerUtil {
    public static void setRequestListenerError(String adId, int code, String msg, SplashViewListener listener) {
        if (listener != null) listener.onRequestFailed(adId, code, msg);
    }

    public static void setRequestListenerError(String adId, int code, String msg, NativeListener<?> listener) {
        if (listener != null) listener.onRequestFailed(adId, code, msg);
    }
}
