/*
 * Connects a UserFragment to its inflated layout through ButterKnife. The constructor looks up
 * each required view under source and assigns eight of them to the fragment's fields. It also
 * attaches debounced click listeners to sixteen views, and each listener forwards to one fragment
 * handler. Views that carry a listener are kept in this object's own fields so unbind can detach
 * them later. unbind runs after the constructor and only once: it clears the fragment's view
 * fields and every listener, and a second call throws.
 */
package com.ralvotix.hxtoutiao.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UserFragment target;

  /**
   * Holds the user icon view so unbind can remove its click listener. Each other View field below
   * does the same job for its own row.
   */
  private View ivIconUserView;

  private View llRankingView;

  private View ivIconUserMessageView;

  private View llUserSignView;

  private View llGoldWalletView;

  private View llGetMoneyView;

  private View llMyFriendsView;

  private View llInviteView;

  private View llTaskView;

  private View llWithdrawalsView;

  private View llRedPackView;

  private View llCollectionView;

  private View llCommentView;

  private View llContactsView;

  private View llQuestionView;

  private View llHistoryView;

  /**
   * Touches views, so it must run on the UI thread. If any id is missing from source, Utils throws
   * IllegalStateException with the quoted description in its message, so a layout that drops one
   * of these ids fails here rather than at click time.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // The icon is both a field and a click target. It is looked up once as a plain View, cast to
    // ImageView for mIvUserIcon, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_icon_user, "field 'mIvUserIcon' and method 'onClickUserIcon'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_icon_user, "field 'mIvUserIcon'", ImageView.class);
    ivIconUserView = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click is still pending,
    // so a fast double tap runs the handler once. The listener captures target, which is why
    // unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserIcon();
      }
    });
    // Views needed only as fields are found and type-checked in one call. A view of the wrong
    // class throws IllegalStateException naming the field.
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUsername'", TextView.class);
    target.mTvWalletNumber = Utils.findRequiredViewAsType(source, R.id.tv_wallet_number, "field 'mTvWalletNumber'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvFriednNumber = Utils.findRequiredViewAsType(source, R.id.tv_friend_number, "field 'mTvFriednNumber'", TextView.class);
    target.mIvAdBanner = Utils.findRequiredViewAsType(source, R.id.iv_ad_banner, "field 'mIvAdBanner'", ImageView.class);
    target.mRvAds = Utils.findRequiredViewAsType(source, R.id.rv_ads, "field 'mRvAds'", RecyclerView.class);
    // mDivider is stored as a plain View, so no cast is checked for it.
    target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
    // The remaining rows are click targets only. Each is found, stored for unbind and given a
    // listener that calls one fragment method. The handler name in each description is what a
    // lookup failure reports.
    view = Utils.findRequiredView(source, R.id.ll_ranking, "method 'onClickRanking'");
    llRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRanking();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_message, "method 'onClickMyMessage'");
    ivIconUserMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_sign, "method 'onClickUserSign'");
    llUserSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_wallet, "method 'onClickWallet'");
    llGoldWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_money, "method 'onClickMoney'");
    llGetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_friends, "method 'onClickMyFriends'");
    llMyFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClickInvite'");
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onClickTask'");
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTask();
      }
    });
    // The withdrawals row is wired to onClickProfitDetail. This id-to-method pairing decides what
    // the row does.
    view = Utils.findRequiredView(source, R.id.ll_withdrawals, "method 'onClickProfitDetail'");
    llWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfitDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_pack, "method 'onClickRedPacket'");
    llRedPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedPacket();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClickUserCollection'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClickUserComment'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contacts, "method 'onClickConstactUs'");
    llContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConstactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'onClickQuestion'");
    llQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onClickBrowerRecord'");
    llHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrowerRecord();
      }
    });
  }

  /**
   * Copies target into a local before clearing the field, so the lines below can still reach the
   * fragment. Because the field is then null, a second call throws. Subclasses that override this
   * must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds on to views from the layout
    // that was just bound.
    target.mIvUserIcon = null;
    target.mTvUsername = null;
    target.mTvWalletNumber = null;
    target.mTvMoney = null;
    target.mTvFriednNumber = null;
    target.mIvAdBanner = null;
    target.mRvAds = null;
    target.mDivider = null;

    // Each listener is removed before its view reference is cleared. The listeners hold target, so
    // a view that outlives this binding would otherwise keep the fragment reachable and could
    // still fire its handlers after unbind.
    ivIconUserView.setOnClickListener(null);
    ivIconUserView = null;
    llRankingView.setOnClickListener(null);
    llRankingView = null;
    ivIconUserMessageView.setOnClickListener(null);
    ivIconUserMessageView = null;
    llUserSignView.setOnClickListener(null);
    llUserSignView = null;
    llGoldWalletView.setOnClickListener(null);
    llGoldWalletView = null;
    llGetMoneyView.setOnClickListener(null);
    llGetMoneyView = null;
    llMyFriendsView.setOnClickListener(null);
    llMyFriendsView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    llWithdrawalsView.setOnClickListener(null);
    llWithdrawalsView = null;
    llRedPackView.setOnClickListener(null);
    llRedPackView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llContactsView.setOnClickListener(null);
    llContactsView = null;
    llQuestionView.setOnClickListener(null);
    llQuestionView = null;
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
  }
}
