package com.garlatia.toutiao.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's live activities, so a push tap knows whether the app is running. */
public class MyActivityManager implements Application.ActivityLifecycleCallbacks {
    private static int sActivityCount;

    public static boolean isAppAlive() {
        return sActivityCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sActivityCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        sActivityCount--;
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
