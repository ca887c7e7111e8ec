/*
 * Wires a HomeFragment to its inflated layout on the UI thread. The constructor looks up each
 * required view in the source hierarchy, stores most of them in the fragment's fields, and
 * attaches debounced click listeners that call the fragment's handlers. unbind reverses all of
 * this exactly once. The three private View fields hold just the clickable views so that unbind
 * can detach their listeners, and a second unbind call throws.
 */
package com.ralvotix.hxtoutiao.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.view.NewsRefreshBanner;
import com.ralvotix.hxtoutiao.ui.view.TabMenuView;
import com.ralvotix.hxtoutiao.ui.view.VeticalDrawerLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until the first unbind and null afterwards, which is how unbind detects
   * a repeated call.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, because ll_search and
   * ll_red_pack are never stored on the fragment, yet unbind still has to reach them to remove
   * their listeners.
   */
  private View ivAddView;
  private View llSearchView;
  private View llRedPackView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the quoted string names the field in that error.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
    View view;
    // iv_add is both a field and a click target, so it is looked up untyped once and the same
    // instance is reused for the field, the listener holder and the listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClickAdd'");
    target.mIvAdd = view;
    ivAddView = view;
    // The anonymous listener captures the final target parameter, not this.target, so it keeps
    // calling the fragment until unbind removes it. Debouncing drops a repeat click that arrives
    // before the UI thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    target.mTmvTabMenu = Utils.findRequiredViewAsType(source, R.id.tmv_tab_menu, "field 'mTmvTabMenu'", TabMenuView.class);
    target.mVdlLayout = Utils.findRequiredViewAsType(source, R.id.vdl_layout, "field 'mVdlLayout'", VeticalDrawerLayout.class);
    target.mLlNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mLlNavigation'", LinearLayout.class);
    target.mLlNavigationNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_navigation_default, "field 'mLlNavigationNoLogin'", LinearLayout.class);
    target.mTvNavigationText = Utils.findRequiredViewAsType(source, R.id.tv_navigation_notify_title, "field 'mTvNavigationText'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mRefreshBanner = Utils.findRequiredViewAsType(source, R.id.nrb_refresh_banner, "field 'mRefreshBanner'", NewsRefreshBanner.class);
    target.mFloatContainer = Utils.findRequiredViewAsType(source, R.id.fl_float_container, "field 'mFloatContainer'", ViewGroup.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
    // ll_search and ll_red_pack are bound only for clicks, so the fragment gets no field for
    // either.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickSearch'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_pack, "method 'onClickRedPack'");
    llRedPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedPack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // this.target doubles as the bound flag: the first unbind clears it, so a second call fails
    // here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without still holding those
    // views.
    target.mTvSearch = null;
    target.mVpViewpager = null;
    target.mIvAdd = null;
    target.mTmvTabMenu = null;
    target.mVdlLayout = null;
    target.mLlNavigation = null;
    target.mLlNavigationNoLogin = null;
    target.mTvNavigationText = null;
    target.mMagicIndicator = null;
    target.mRefreshBanner = null;
    target.mFloatContainer = null;
    target.mTvTimer = null;

    // Removing the listeners breaks the path from each retained view back to the fragment through
    // the captured target.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llRedPackView.setOnClickListener(null);
    llRedPackView = null;
  }
}
