/*
 * Butter Knife binding for SplashTaskActivity: the constructor finds the ad container by id and
 * assigns it to mAdContainer, and unbind clears that field and the stored target.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class SplashTaskActivity_ViewBinding implements Unbinder {
    private SplashTaskActivity target;

    @UiThread
    public SplashTaskActivity_ViewBinding(SplashTaskActivity target) {
        // With no view given, the lookup starts from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashTaskActivity_ViewBinding(SplashTaskActivity target, View source) {
        this.target = target;
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mAdContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashTaskActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAdContainer = null;
    }
}
