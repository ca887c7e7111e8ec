/*
 * Links NewsDetailActivity's view fields and click handlers to the views in its layout, and
 * reverses this in unbind. The constructor finds each id under a root view and casts it to the
 * field's type. It attaches debouncing listeners to eight views, each forwarding to one handler on
 * the activity. Only the right option text and img_yd are both stored in a field and given a
 * listener; every listener-bearing view is also kept privately so unbind can detach it after
 * nulling the activity's fields.
 */
package com.garlatia.toutiao.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.MyDonutProgress;
import com.garlatia.toutiao.ui.view.loading.SimpleMultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * One private field per clickable view, eight in all, kept so that unbind can remove each
   * listener.
   */
  private View view2131296507;

  private View view2131296985;

  private View view2131296521;

  private View view2131296909;

  private View view2131296434;

  private View view2131296759;

  private View view2131296464;

  private View view2131296560;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searches from the activity's decor view, so every bound id must exist somewhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or of the wrong type; the quoted text names
    // the field in that error.
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mRlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRlRefreshLayout'", SmartRefreshLayout.class);
    target.mSimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'mSimpleMultiStateView'", SimpleMultiStateView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mPbReadProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_read_progress, "field 'mPbReadProgressBar'", ProgressBar.class);
    target.mLlPopupWindowContainer = Utils.findRequiredView(source, R.id.ll_popwindow_container, "field 'mLlPopupWindowContainer'");
    target.mTvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'mTvPopTitle'", TextView.class);
    target.mTvPopContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_content, "field 'mTvPopContent'", TextView.class);
    target.mIvPopClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvPopClose'");
    target.mRlPopWidow = Utils.findRequiredView(source, R.id.rl_pop_window, "field 'mRlPopWidow'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mBottomBannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_banner_bottom, "field 'mBottomBannerContainer'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'mProgressBar'", MyDonutProgress.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    // Found once as a plain View, then castView checks that it is a TextView before assigning it.
    // The same object gets the listener, so the field and the click target are always one view.
    view = Utils.findRequiredView(source, R.id.tv_right_option, "field 'mRightOption' and method 'onClickoption'");
    target.mRightOption = Utils.castView(view, R.id.tv_right_option, "field 'mRightOption'", TextView.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickoption();
      }
    });
    // Same pattern as the right option: one lookup serves both the img_yd field and the onClickYd
    // listener.
    view = Utils.findRequiredView(source, R.id.img_yd, "field 'img_yd' and method 'onClickYd'");
    target.img_yd = Utils.castView(view, R.id.img_yd, "field 'img_yd'", ImageView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYd();
      }
    });
    // The checkbox gets no listener of its own; collection clicks are bound to the fl_collection
    // container further down.
    target.mCbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'mCbCollection'", CheckBox.class);
    // The back icon and the back text both call onClickBack, each through its own listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_conmment, "method 'onClickInputComment'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInputComment();
      }
    });
    // The rl_comment container forwards to onClickSend, apart from the et_conmment input, which
    // calls onClickInputComment.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClickSend'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collection, "method 'onClickCollection'");
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    // The share icon is the last of the eight listener-bearing views; its field is the last one
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Throws if unbind has already run, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen fields the constructor assigned, so the activity holds no view
    // references after unbind.
    target.mRvHome = null;
    target.mRlRefreshLayout = null;
    target.mSimpleMultiStateView = null;
    target.mTvTip = null;
    target.iv_message = null;
    target.mRlContainer = null;
    target.mPbReadProgressBar = null;
    target.mLlPopupWindowContainer = null;
    target.mTvPopTitle = null;
    target.mTvPopContent = null;
    target.mIvPopClose = null;
    target.mRlPopWidow = null;
    target.tv_title = null;
    target.mBottomBannerContainer = null;
    target.mProgressBar = null;
    target.mIvLogo = null;
    target.mRightOption = null;
    target.img_yd = null;
    target.mCbCollection = null;

    // Listeners are removed in the order they were attached, and each holding field is nulled
    // right after its listener is removed.
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
