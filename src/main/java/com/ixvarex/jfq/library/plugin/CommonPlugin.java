/*
 * Abbreviated callbacks mirroring an Activity's lifecycle, back press and key-down events, set up
 * through attach with a context, asset manager, activity class and point callback.
 */
package com.ixvarex.jfq.library.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ixvarex.jfq.library.listener.PointCallback;

public interface CommonPlugin {

    void attach(Context context, AssetManager assetManager, Class activityClass, PointCallback pointCallback);

    // back pressed
    void b();

    // destroy
    void d();

    // pause
    void p();

    // resume
    void r();

    // create
    void c(Bundle b);

    // restart
    void rs();

    // stop
    void sp();

    // start
    void st();

    // key down
    public boolean kd(int keyCode, KeyEvent event);
}
