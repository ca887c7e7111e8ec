/*
 * Plugin-side counterpart of WallSDKInterface: attach takes the id and key, and the other methods
 * cover launching, points, ads, custom requests and a version check reported to a VersionListener.
 */
package com.ixvarex.jfq.library.plugin;

import android.content.Context;

import com.ixvarex.jfq.library.listener.DataRequestCallback;
import com.ixvarex.jfq.library.listener.PointCallback;
import com.ixvarex.jfq.library.listener.VersionListener;

public interface QMPlugin {

    void attach(Context context, String id, String key, Class activityClass);


    void destroy(Context context);

    void setPointCallback(PointCallback pointCallback);

    /**
     * launch returns a boolean here, unlike WallSDKInterface.launch.
     */
    boolean launch(String title);

    void addPoints(float f);

    void spendPoints(float f);

    void showPoints();

    void create(Context context);

    void launchCustom(final String id, final DataRequestCallback callback);

    void clientAd(String id);

    void downloadAd(String id);

    void checkVersion(VersionListener listener);

}
