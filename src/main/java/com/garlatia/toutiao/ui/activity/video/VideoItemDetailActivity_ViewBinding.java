/*
 * Binds VideoItemDetailActivity's view fields and click handlers through ButterKnife. The
 * constructor looks up each id under the source view, assigns the fields, and wires five views to
 * the activity's @OnClick methods, keeping those views so unbind can remove their listeners.
 * Lookups use the required variants, so a missing id or a wrong view type fails when binding runs.
 * unbind nulls every bound field and may run only once.
 */
package com.garlatia.toutiao.ui.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.MyDonutProgress;
import com.garlatia.toutiao.ui.view.MyVideoPlayer;

public class VideoItemDetailActivity_ViewBinding implements Unbinder {
  private VideoItemDetailActivity target;

  private View sendView;
  private View backView;
  private View commentView;
  private View collectionView;
  private View shareView;

  @UiThread
  public VideoItemDetailActivity_ViewBinding(VideoItemDetailActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoItemDetailActivity_ViewBinding(final VideoItemDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayer'", MyVideoPlayer.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FrameLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mAdContainer'", RelativeLayout.class);
    target.mFlAds = Utils.findRequiredViewAsType(source, R.id.fl_ads, "field 'mFlAds'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'mProgressBar'", MyDonutProgress.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    // iv_message is both a bound field and a click target, so the view is found once, cast for the
    // field, and kept as sendView.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClickSend'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    sendView = view;
    // DebouncingOnClickListener ignores further clicks until the current click's posted reset
    // runs, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    target.mCbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'mCbCollection'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBottomBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_conmment, "method 'onClickInputComment'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInputComment();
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
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mVideoContainer = null;
    target.mTvTip = null;
    target.mAdContainer = null;
    target.mFlAds = null;
    target.mProgressBar = null;
    target.mIvLogo = null;
    target.iv_message = null;
    target.mCbCollection = null;

    // Clearing the listeners drops the anonymous classes, which hold a reference to the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
