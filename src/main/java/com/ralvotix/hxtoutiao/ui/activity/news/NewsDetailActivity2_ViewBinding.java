/*
 * Connects an activity to its layout by assigning fourteen views to its fields and attaching
 * debounced click listeners to six views that forward to its handlers; unbind nulls the fields and
 * detaches each listener. Two separate views, the back icon and the back text, both route to the
 * same back handler. None of the six click targets is assigned to an activity field. This binding
 * keeps its own references to them only so that it can remove the listeners.
 */
package com.ralvotix.hxtoutiao.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.view.ReadArticleAwaryView;
import com.ralvotix.hxtoutiao.ui.view.loading.SimpleMultiStateView;

public class NewsDetailActivity2_ViewBinding implements Unbinder {
  private NewsDetailActivity2 target;

  /**
   * One field per view that carries a listener, including both back views, so unbind can detach
   * all six.
   */
  private View ivBackView;

  private View tvBackView;

  private View etCommentView;

  private View rlCommentView;

  private View flCollectionView;

  private View ivShareView;

  @UiThread
  public NewsDetailActivity2_ViewBinding(NewsDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity2_ViewBinding(final NewsDetailActivity2 target, View source) {
    this.target = target;

    View view;
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    // Looked up under the refreshLayout id as a SmartRefreshLayout; if the layout holds a
    // different class under that id, the type check throws IllegalStateException.
    target.mRlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRlRefreshLayout'", SmartRefreshLayout.class);
    target.mSimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'mSimpleMultiStateView'", SimpleMultiStateView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mReadArticleAwaryView = Utils.findRequiredViewAsType(source, R.id.award_view, "field 'mReadArticleAwaryView'", ReadArticleAwaryView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mPbReadProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_read_progress, "field 'mPbReadProgressBar'", ProgressBar.class);
    // This call and the two below use the untyped lookup, so only the view's presence is checked
    // and the fields receive plain View references with no class check.
    target.mLlPopupWindowContainer = Utils.findRequiredView(source, R.id.ll_popwindow_container, "field 'mLlPopupWindowContainer'");
    target.mTvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'mTvPopTitle'", TextView.class);
    target.mTvPopContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_content, "field 'mTvPopContent'", TextView.class);
    target.mIvPopClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvPopClose'");
    target.mRlPopWidow = Utils.findRequiredView(source, R.id.rl_pop_window, "field 'mRlPopWidow'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mCbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'mCbCollection'", CheckBox.class);
    // The back icon and the back text each get their own listener that calls the same handler.
    // Every lookup here is required, so removing either view from the layout makes binding throw
    // unless this lookup is removed as well.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    // The debouncing listener drops a click that comes too soon after a previous one, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Only the handler is wired for this view; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.et_conmment, "method 'onClickInputComment'");
    etCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInputComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClickSend'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collection, "method 'onClickCollection'");
    flCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
    ivShareView = view;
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
    NewsDetailActivity2 target = this.target;
    // A repeated unbind throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mRlRefreshLayout = null;
    target.mSimpleMultiStateView = null;
    target.mTvTip = null;
    target.mReadArticleAwaryView = null;
    target.mRlContainer = null;
    target.mPbReadProgressBar = null;
    target.mLlPopupWindowContainer = null;
    target.mTvPopTitle = null;
    target.mTvPopContent = null;
    target.mIvPopClose = null;
    target.mRlPopWidow = null;
    target.tv_title = null;
    target.mCbCollection = null;

    // The listeners are removed because each one holds the activity. All six view fields are
    // non-null at this point, since the constructor assigned every one of them before any unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    etCommentView.setOnClickListener(null);
    etCommentView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    flCollectionView.setOnClickListener(null);
    flCollectionView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
