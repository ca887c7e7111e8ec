/*
 * Binds the wallet and profit screen of a ProfitDetailActivity: fifteen views go into target
 * fields, and six are wired through debounced listeners to the activity's click methods. The
 * constructor walks the layout in a fixed order and keeps each clickable view in a field of its
 * own, so unbind can later detach exactly those listeners. unbind nulls the target fields, removes
 * the six listeners and blocks any further call. It implements Unbinder directly with no base
 * binding, so the title and back views are looked up here too.
 */
package com.ralvotix.hxtoutiao.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ralvotix.hxtoutiao.R;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  private ProfitDetailActivity target;

  /**
   * This field and the five below hold the clickable views for unbind; five of them are also
   * target fields, but the question icon is not.
   */
  private View tvBackView;

  private View llGoldNumberView;

  private View llSmallChangeNumberView;

  private View tvWithdrawalsView;

  private View tvProgressView;

  private View ivQuestionView;

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast for the target's field, then given a listener;
    // castView throws if tv_back is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClickBack'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gold_number, "field 'mLlGoldNumber' and method 'onClickGoldNumber'");
    target.mLlGoldNumber = Utils.castView(view, R.id.ll_gold_number, "field 'mLlGoldNumber'", LinearLayout.class);
    llGoldNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoldNumber();
      }
    });
    // The small-change row calls onClickMoneyNumber, not a method named after the row.
    view = Utils.findRequiredView(source, R.id.ll_small_change_number, "field 'mLlSmallChangeNumber' and method 'onClickMoneyNumber'");
    target.mLlSmallChangeNumber = Utils.castView(view, R.id.ll_small_change_number, "field 'mLlSmallChangeNumber'", LinearLayout.class);
    llSmallChangeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoneyNumber();
      }
    });
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mRlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refreshLayout, "field 'mRlRefreshLayout'", EasyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawals, "field 'mTvWithdrawals' and method 'onClickWithDrawals'");
    target.mTvWithdrawals = Utils.castView(view, R.id.tv_withdrawals, "field 'mTvWithdrawals'", TextView.class);
    tvWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithDrawals();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress' and method 'onClickProgress'");
    target.mTvProgress = Utils.castView(view, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    tvProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProgress();
      }
    });
    // If any lookup here throws, the views bound above stay set on the target and their listeners
    // stay attached, because the binding is never returned and unbind cannot run.
    target.mCbGoldCoin = Utils.findRequiredViewAsType(source, R.id.cb_gold_coin, "field 'mCbGoldCoin'", CheckBox.class);
    target.mCbMoney = Utils.findRequiredViewAsType(source, R.id.cb_money, "field 'mCbMoney'", CheckBox.class);
    target.mTvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'mTvWalletMoney'", TextView.class);
    target.mTvHasGetTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_has_get_total_money, "field 'mTvHasGetTotalMoney'", TextView.class);
    target.mTvYesterdayProfit = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_profit, "field 'mTvYesterdayProfit'", TextView.class);
    target.mTvYesterdayRate = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_rate, "field 'mTvYesterdayRate'", TextView.class);
    // The question icon needs no field, so only findRequiredView is used.
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClickQuestion'");
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuestion();
      }
    });
  }

  /**
   * Marked CallSuper, so any subclass override must call this method to release these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mLlTitle = null;
    target.mLlGoldNumber = null;
    target.mLlSmallChangeNumber = null;
    target.mRvHome = null;
    target.mRlRefreshLayout = null;
    target.mTvWithdrawals = null;
    target.mTvProgress = null;
    target.mCbGoldCoin = null;
    target.mCbMoney = null;
    target.mTvWalletMoney = null;
    target.mTvHasGetTotalMoney = null;
    target.mTvYesterdayProfit = null;
    target.mTvYesterdayRate = null;

    // The listeners captured the target, so they are removed before the view references are
    // dropped.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llGoldNumberView.setOnClickListener(null);
    llGoldNumberView = null;
    llSmallChangeNumberView.setOnClickListener(null);
    llSmallChangeNumberView = null;
    tvWithdrawalsView.setOnClickListener(null);
    tvWithdrawalsView = null;
    tvProgressView.setOnClickListener(null);
    tvProgressView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
  }
}
