/*
 * Adds a view pager and its page indicator to the views bound by the base title binding. The base
 * binding runs first, and this level's fields are cleared before the base unbind runs.
 */
package com.ralvotix.hxtoutiao.ui.activity.base;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaseTitleAndTabActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BaseTitleAndTabActivity target;

  @UiThread
  public BaseTitleAndTabActivity_ViewBinding(BaseTitleAndTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleAndTabActivity_ViewBinding(BaseTitleAndTabActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
    // Both ids must exist in every layout used by a subclass activity, because a missing one
    // throws IllegalStateException during binding.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    BaseTitleAndTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpViewpager = null;
    target.mMagicIndicator = null;

    super.unbind();
  }
}
