/*
 * Looks up five views of a ranking screen by id inside a root view and stores them in the
 * activity's fields, then sets those fields back to null on unbind. The activity's layout must
 * already be set before binding, and unbind may run only once.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Description: 排行榜
 */
public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  /**
   * Uses the window's decor view as the search root, so each id is searched for across the whole
   * activity window.
   */
  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name appears in that error.
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTbTab = Utils.findRequiredViewAsType(source, R.id.tb_tab, "field 'mTbTab'", TabLayout.class);
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields means a second call fails at the check above.
    RankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mToolbar = null;
    target.mTbTab = null;
    target.mVpViewpager = null;
    target.mMagicIndicator = null;
  }
}
