/*
 * Adds a TabLayout and a ViewPager to the views bound by BaseTitleActivity_ViewBinding for
 * MyFriendsActivity, and nulls them before the base unbind runs.
 */
package com.ralvotix.hxtoutiao.ui.activity.user;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.activity.base.BaseTitleActivity_ViewBinding;

public class MyFriendsActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private MyFriendsActivity target;

  @UiThread
  public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
    // The one-argument form searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendsActivity_ViewBinding(MyFriendsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required: a missing id or a wrong view type throws during construction,
    // after the base views have already been bound.
    target.mTlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'mTlLayout'", TabLayout.class);
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlLayout = null;
    target.mVpViewpager = null;

    super.unbind();
  }
}
