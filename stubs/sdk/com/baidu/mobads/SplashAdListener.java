// Stand-in for the Baidu Mobads SDK (not available here): splash callbacks.
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdFailed(String reason);
    void onAdPresent();
    void onAdClick();
    void onAdDismissed();
}
