/*
 * Butter Knife view binding for GuideActivity. The constructor looks up the pager, the indicator
 * and the go button in a root view, stores them in the activity's fields, and routes debounced
 * taps on the button to onClickTvGo. unbind undoes all of this and may run only once for each
 * binding.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuideActivity_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind, which is how a repeat unbind is detected.
   */
  private GuideActivity target;
  
  /**
   * Kept so that unbind can detach the listener after the activity's own field has been cleared.
   */
  private View tvGoView;
  
  @UiThread
  public GuideActivity_ViewBinding(GuideActivity activity)
  {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source)
  {
    this.target = target;
    target.mVpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'mVpViewPager'", ViewPager.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", MagicIndicator.class);
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method that depend on it.
    View goView = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onClickTvGo'");
    target.mTvGo = Utils.castView(goView, R.id.tv_go, "field 'mTvGo'", TextView.class);
    tvGoView = goView;
    // DebouncingOnClickListener drops taps that arrive right after one it has already handled, so
    // onClickTvGo is not run twice for a quick double tap.
    goView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClickTvGo();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    GuideActivity boundTarget = target;
    if (boundTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind throw instead of clearing things a second time.
    target = null;
    boundTarget.mVpViewPager = null;
    boundTarget.mCircleIndicator = null;
    boundTarget.mTvGo = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
