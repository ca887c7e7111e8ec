/*
 * Binds the views and click handlers of a NewVideoFragment to a given root view, and later
 * releases them. The constructor looks up each required view by id, stores it in the fragment's
 * fields, and attaches debounced click listeners that call the fragment's handler methods. It
 * keeps the three clickable views in its own fields so that unbind can detach their listeners.
 * unbind is meant to follow construction once: it nulls the fragment's view fields and the
 * listeners, and a second call throws.
 */
package com.garlatia.toutiao.ui.fragment.video;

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

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.NewsRefreshBanner;
import com.garlatia.toutiao.ui.view.ReadArticleAwaryView;
import com.garlatia.toutiao.ui.view.TabMenuView;
import com.garlatia.toutiao.ui.view.VerticalDrawerLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewVideoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, so it also serves as the already-unbound flag.
   */
  private NewVideoFragment target;

  /**
   * Kept so unbind can clear the listener even though the fragment's own mIvAdd field is nulled
   * first.
   */
  private View mIvAddView;

  /**
   * The red-pack and search views have no fragment field, so this binding holds the only
   * references needed to detach their listeners.
   */
  private View mLlRedPackView;

  private View mLlSearchView;

  @UiThread
  public NewVideoFragment_ViewBinding(final NewVideoFragment target, View source) {
    this.target = target;

    // Reused as scratch for each view that receives a click listener.
    View view;
    // Butter Knife throws here if the id is missing or the view has a different type; the quoted
    // text names the field in that error.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
    // This view is stored in mIvAdd and also wired to onClickAdd, so the description names both.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClickAdd'");
    target.mIvAdd = view;
    mIvAddView = view;
    // The listener captures the constructor's final target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    target.mTmvTabMenu = Utils.findRequiredViewAsType(source, R.id.tmv_tab_menu, "field 'mTmvTabMenu'", TabMenuView.class);
    target.mVdlLayout = Utils.findRequiredViewAsType(source, R.id.vdl_layout, "field 'mVdlLayout'", VerticalDrawerLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mLlNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mLlNavigation'", LinearLayout.class);
    target.mLlNavigationNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_navigation_default, "field 'mLlNavigationNoLogin'", LinearLayout.class);
    target.mTvNavigationText = Utils.findRequiredViewAsType(source, R.id.tv_navigation_notify_title, "field 'mTvNavigationText'", TextView.class);
    target.mReadArticleAwaryView = Utils.findRequiredViewAsType(source, R.id.award_view, "field 'mReadArticleAwaryView'", ReadArticleAwaryView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.mRefreshBanner = Utils.findRequiredViewAsType(source, R.id.nrb_refresh_banner, "field 'mRefreshBanner'", NewsRefreshBanner.class);
    target.mFloatContainer = Utils.findRequiredViewAsType(source, R.id.fl_float_container, "field 'mFloatContainer'", ViewGroup.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
    // Only a click handler is bound here, since the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_red_pack, "method 'onClickRedPack'");
    mLlRedPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedPack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickSearch'");
    mLlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVideoFragment target = this.target;
    // Reached on a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above catches any repeated call.
    this.target = null;

    target.mTvSearch = null;
    target.mVpViewpager = null;
    target.mIvAdd = null;
    target.mTmvTabMenu = null;
    target.mVdlLayout = null;
    target.mMagicIndicator = null;
    target.mLlNavigation = null;
    target.mLlNavigationNoLogin = null;
    target.mTvNavigationText = null;
    target.mReadArticleAwaryView = null;
    target.tv_text = null;
    target.mRefreshBanner = null;
    target.mFloatContainer = null;
    target.mTvTimer = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    mIvAddView.setOnClickListener(null);
    mIvAddView = null;
    mLlRedPackView.setOnClickListener(null);
    mLlRedPackView = null;
    mLlSearchView.setOnClickListener(null);
    mLlSearchView = null;
  }
}
