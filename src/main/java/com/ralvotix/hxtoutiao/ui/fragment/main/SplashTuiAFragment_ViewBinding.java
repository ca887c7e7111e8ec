/*
 * Finds the TMShTmView container by id in a root view and assigns it to a SplashTuiAFragment;
 * unbind nulls that one field and fails if called a second time.
 */
package com.ralvotix.hxtoutiao.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.db.ta.sdk.TMShTmView;
import com.ralvotix.hxtoutiao.R;

public class SplashTuiAFragment_ViewBinding implements Unbinder {
  private SplashTuiAFragment target;

  @UiThread
  public SplashTuiAFragment_ViewBinding(SplashTuiAFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TMShTmView.
    target.mTMShTmView = Utils.findRequiredViewAsType(source, R.id.TMSh_container, "field 'mTMShTmView'", TMShTmView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashTuiAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTMShTmView = null;
  }
}
