// Stand-in for the EvviTra ad SDK's native-ad callback (not in the sources).
package cn.evvitra.ad.moudle.natives;

public interface NativeListener<T> {
    void onRequestSuccess(T data);

    void onRequestFailed(String adId, int code, String message);

    void onShowSuccess();

    void onShowFail();

    void onClick();

    void onExposure();
}
