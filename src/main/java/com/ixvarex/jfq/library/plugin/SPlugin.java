/*
 * Service-style plugin: attach supplies a point callback, and sc takes Service.onStartCommand's
 * arguments and returns an int.
 */
package com.ixvarex.jfq.library.plugin;

import android.content.Intent;

import com.ixvarex.jfq.library.listener.PointCallback;

public interface SPlugin {

    public void attach(PointCallback pointCallback);

    // create
    public void c();

    // start command
    public int sc(Intent intent, int flags, int startId);

    // destroy
    void d();
}
