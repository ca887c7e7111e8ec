// Stand-in for the EvviTra ad SDK's splash callback (not in the sources).
package cn.evvitra.ad.moudle.splash;

public interface SplashViewListener {
    void onRequestSuccess(String adId, int width, int height);

    void onRequestFailed(String adId, int code, String message);

    void onShowSuccess();

    void onShowFailed(String adId, int code, String message);

    void onClick();

    /** The countdown ran out or the skip button was pressed. */
    void onDismissed();
}
