// Stand-in for the fenneLin (Ym) ad SDK's ad-view callback (not in the sources).
package com.fenneLin.views;

public interface MAdViewLoadListener {
    void onAdArrived();

    void onAdDisplayed();

    void onAdClicked();

    void onApkDown();

    void onAdFailed();

    void onAdClosed();
}
