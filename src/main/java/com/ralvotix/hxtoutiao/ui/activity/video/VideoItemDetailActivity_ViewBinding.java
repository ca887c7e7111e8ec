/*
 * Connects a VideoItemDetailActivity to its layout. The constructor finds each view by id, assigns
 * typed views to the activity's fields and sets debouncing click listeners that call the matching
 * activity methods. Views bound only for clicks are remembered here so unbind can strip their
 * listeners. unbind clears the activity's fields and the listeners, and throws if called again.
 */
package com.ralvotix.hxtoutiao.ui.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.view.MyVideoPlayer;
import com.ralvotix.hxtoutiao.ui.view.ReadArticleAwaryView;

public class VideoItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; after that it is null, which marks the bindings as cleared.
   */
  private VideoItemDetailActivity target;

  private View skipView;
  private View backView;
  private View inputCommentView;
  private View sendView;
  private View collectionView;
  private View shareView;

  @UiThread
  public VideoItemDetailActivity_ViewBinding(VideoItemDetailActivity target) {
    // The decor view is the search root, so a missing id anywhere below makes construction throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoItemDetailActivity_ViewBinding(final VideoItemDetailActivity target, View source) {
    // Assigned first so unbind can later tell a live binding from a cleared one.
    this.target = target;

    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", MyVideoPlayer.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.skip_view, "field 'mTvSkipView' and method 'onClickSkip'");
    // castView checks the type of the view already found, because the same view also needs the
    // skip listener attached below.
    target.mTvSkipView = Utils.castView(view, R.id.skip_view, "field 'mTvSkipView'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mAdContainer'", FrameLayout.class);
    target.mFlAds = Utils.findRequiredViewAsType(source, R.id.fl_ads, "field 'mFlAds'", FrameLayout.class);
    // Like the other required lookups, this throws if award_view is absent or is not a
    // ReadArticleAwaryView.
    target.mReadArticleAwaryView = Utils.findRequiredViewAsType(source, R.id.award_view, "field 'mReadArticleAwaryView'", ReadArticleAwaryView.class);
    target.mCbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'mCbCollection'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBottomBack'");
    // Not stored on the activity; this field exists only so unbind can remove the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_conmment, "method 'onClickInputComment'");
    inputCommentView = view;
    // The debouncing listener ignores a further click until it re-enables itself, which keeps
    // onClickInputComment from firing twice on a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInputComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClickSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collection, "method 'onClickCollection'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
    shareView = view;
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
    VideoItemDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the listener views below after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these keeps the activity from holding views once unbound.
    target.mVideoplayer = null;
    target.mTvTip = null;
    target.mTvSkipView = null;
    target.mAdContainer = null;
    target.mFlAds = null;
    target.mReadArticleAwaryView = null;
    target.mCbCollection = null;

    // The listeners capture target, so clearing them stops the views from keeping the activity
    // alive.
    skipView.setOnClickListener(null);
    skipView = null;
    backView.setOnClickListener(null);
    backView = null;
    inputCommentView.setOnClickListener(null);
    inputCommentView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
