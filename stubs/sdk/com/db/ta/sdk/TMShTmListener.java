// Stand-in for the Tuia ad SDK (not available here): splash callbacks.
package com.db.ta.sdk;

public interface TMShTmListener {
    void onReceiveAd();
    void onFailedToReceiveAd();
    void onLoadFailed();
    void onCloseClick();
    void onAdClick();
    void onAdExposure();
    void onTimeOut();
}
