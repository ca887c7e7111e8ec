/*
 * Binds an app bar, a toolbar, a tab layout and a view pager from the activity's layout into its
 * fields, and clears them on unbind. This binding has no base binding, so it implements the
 * unbinder contract directly.
 */
package com.ralvotix.hxtoutiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;

public class TestThreeActivity_ViewBinding implements Unbinder {
  private TestThreeActivity target;

  @UiThread
  public TestThreeActivity_ViewBinding(TestThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestThreeActivity_ViewBinding(TestThreeActivity target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTbTab = Utils.findRequiredViewAsType(source, R.id.tb_tab, "field 'mTbTab'", TabLayout.class);
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
  }

  /**
   * Marked CallSuper, so any subclass binding that overrides this must still run it to release
   * these four fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestThreeActivity target = this.target;
    // The reference is cleared right after this check, so a repeated unbind throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mToolbar = null;
    target.mTbTab = null;
    target.mVpViewpager = null;
  }
}
