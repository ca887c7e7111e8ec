/*
 * Binds the profit-detail screen's views to fields of a ProfitDetailV1Activity and wires two of
 * them to its click handlers, then undoes all of it on unbind. The constructor looks up each view
 * by id under a root view and writes it into the target's fields. It also keeps the two clickable
 * views in its own fields so unbind can clear the same fields and listeners. unbind may be called
 * once only, after the constructor has finished.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.garlatia.toutiao.R;

public class ProfitDetailV1Activity_ViewBinding implements Unbinder {
  private ProfitDetailV1Activity target;

  /**
   * Held only so unbind can detach the click listener; the target's mTvRight points to the same
   * view.
   */
  private View tvRightView;

  private View tvBackView;

  @UiThread
  public ProfitDetailV1Activity_ViewBinding(ProfitDetailV1Activity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailV1Activity_ViewBinding(final ProfitDetailV1Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvWalletTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_title, "field 'mTvWalletTitle'", TextView.class);
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mRlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refreshLayout, "field 'mRlRefreshLayout'", EasyRefreshLayout.class);
    target.mTvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'mTvWalletMoney'", TextView.class);
    target.mTvHasGetTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_has_get_total_money, "field 'mTvHasGetTotalMoney'", TextView.class);
    target.tvRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tvRecordTitle'", TextView.class);
    target.ivRecordIcon = Utils.findRequiredViewAsType(source, R.id.iv_record_icon, "field 'ivRecordIcon'", ImageView.class);
    target.ivBillBg = Utils.findRequiredViewAsType(source, R.id.iv_bill_bg, "field 'ivBillBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClickRight'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    // The back view is wired to onClickBack but is stored in no field of the target.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailV1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of clearing
    // everything twice.
    this.target = null;

    target.mTvTitle = null;
    target.mTvWalletTitle = null;
    target.mRvHome = null;
    target.mRlRefreshLayout = null;
    target.mTvWalletMoney = null;
    target.mTvHasGetTotalMoney = null;
    target.tvRecordTitle = null;
    target.ivRecordIcon = null;
    target.ivBillBg = null;
    target.mTvRight = null;

    // Each anonymous listener captures the target, so removing it stops the views from keeping the
    // activity reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
