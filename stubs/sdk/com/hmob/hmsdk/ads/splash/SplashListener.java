// Stand-in for the Huomeng ad SDK (not available here): splash callbacks.
package com.hmob.hmsdk.ads.splash;

import com.hmob.hmsdk.ads.AdError;

public interface SplashListener {
    void onNoAd(AdError error);
    void onADPresent();
    void onADDismissed();
    void onADClicked();
    void onADTick(int millisUntilFinished);
}
