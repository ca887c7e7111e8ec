/*
 * Once registered as lifecycle callbacks, counts activities between their create and destroy
 * callbacks; the other callbacks do nothing. The newest instance is kept in a static field, so
 * isAppAlive can be asked without a reference.
 */
package com.garlatia.toutiao.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's live activities, so a push tap knows whether the app is running. */
public class MyActivityManager implements Application.ActivityLifecycleCallbacks {
    /** The callbacks the running application registered. */
    private static MyActivityManager sCurrent;
    private int mActivityCount;

    public MyActivityManager() {
        sCurrent = this;
    }

    public static boolean isAppAlive() {
        // Returns false before any instance exists, and again after every created activity has
        // been destroyed.
        return sCurrent != null && sCurrent.mActivityCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activities count from creation, not from being started or shown, so stopped ones still
        // count.
        mActivityCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityCount--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
