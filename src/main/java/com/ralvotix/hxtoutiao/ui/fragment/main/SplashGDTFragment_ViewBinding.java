/*
 * Assigns a SplashGDTFragment its splash container FrameLayout and skip TextView, found by id in
 * the given root view; unbind sets both back to null.
 */
package com.ralvotix.hxtoutiao.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;

public class SplashGDTFragment_ViewBinding implements Unbinder {
  private SplashGDTFragment target;

  @UiThread
  public SplashGDTFragment_ViewBinding(SplashGDTFragment target, View source) {
    this.target = target;

    target.mFlSplashContainer = Utils.findRequiredViewAsType(source, R.id.fl_splash_container, "field 'mFlSplashContainer'", FrameLayout.class);
    // No click listener is attached here, so unbind has nothing to detach.
    target.mSkipView = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'mSkipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashGDTFragment target = this.target;
    // Once cleared, target stays null, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlSplashContainer = null;
    target.mSkipView = null;
  }
}
