/*
 * Declares the point-wall operations that QuMiWall.get returns: create and destroy, launching the
 * wall, changing and showing points reported through a PointCallback, and custom data requests
 * answered through a DataRequestCallback.
 */
package com.ixvarex.jfq;

import android.content.Context;

import com.ixvarex.jfq.library.listener.DataRequestCallback;
import com.ixvarex.jfq.library.listener.PointCallback;

public interface WallSDKInterface {

     void create(Context context);

     void destroy();

     void launch();

    /**
     * @param title 标题
     */
     void launch(String title);

     void setPointCallback(PointCallback callback);

     PointCallback getPointCallback();

     void addPoints(float f);

     void spendPoints(float f);

     void showPoints();


     void launchCustom(DataRequestCallback callback);

     void launchCustom(String url, DataRequestCallback callback);

     void clientAd(String adId);

     void downloadAd(String packageName);

}
