/*
 * Connects an activity to its layout in two ways: twelve views are looked up into fields, and five
 * views get click listeners that forward to the activity's handler methods. The back icon is both
 * a field and a click target, so it is found once and then cast. The other four click targets are
 * kept only in private fields of this binding. Unbind reverses both halves, nulling the activity's
 * fields and then detaching each listener, and it may be called only once.
 */
package com.ralvotix.hxtoutiao.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.view.ReadArticleAwaryView;
import com.ralvotix.hxtoutiao.ui.view.loading.SimpleMultiStateView;

public class NewsDetailActivity2Old_ViewBinding implements Unbinder {
  private NewsDetailActivity2Old target;

  /**
   * These five fields hold the views that received listeners, so unbind can detach them; they are
   * set in the constructor and nulled in unbind.
   */
  private View ivBackView;

  private View etCommentView;

  private View rlCommentView;

  private View flCollectionView;

  private View ivShareView;

  @UiThread
  public NewsDetailActivity2Old_ViewBinding(NewsDetailActivity2Old target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity2Old_ViewBinding(final NewsDetailActivity2Old target, View source) {
    this.target = target;

    View view;
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mRlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refreshLayout, "field 'mRlRefreshLayout'", EasyRefreshLayout.class);
    target.mSimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'mSimpleMultiStateView'", SimpleMultiStateView.class);
    // The description names both the field and the handler, so a missing id reports both uses.
    // Utils.castView then checks the type separately and throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickBack'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Each listener is a debouncing listener from the binding library, which drops a click that
    // follows another one too quickly, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.mIvIconUser = Utils.findRequiredViewAsType(source, R.id.iv_icon_user, "field 'mIvIconUser'", ImageView.class);
    target.mTvTopname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'mTvTopname'", TextView.class);
    target.mTvTopUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_TopUpdateTime, "field 'mTvTopUpdateTime'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mReadArticleAwaryView = Utils.findRequiredViewAsType(source, R.id.award_view, "field 'mReadArticleAwaryView'", ReadArticleAwaryView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mCbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'mCbCollection'", CheckBox.class);
    // Only the handler is bound for this view; no activity field is assigned, so this binding's
    // private reference exists only to remove the listener later.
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
    NewsDetailActivity2Old target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mRlRefreshLayout = null;
    target.mSimpleMultiStateView = null;
    target.mIvBack = null;
    target.mIvIconUser = null;
    target.mTvTopname = null;
    target.mTvTopUpdateTime = null;
    target.mRlTop = null;
    target.mTvTip = null;
    target.mReadArticleAwaryView = null;
    target.mRlContainer = null;
    target.mCbCollection = null;

    // Detaching the listeners removes the views' references to the captured activity. These fields
    // are non-null here because the constructor set all five and the target check above rules out
    // a second run.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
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
