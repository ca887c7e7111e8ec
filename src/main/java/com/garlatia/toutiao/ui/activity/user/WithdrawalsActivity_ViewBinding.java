/*
 * Finds the withdrawal screen's views by id, assigns them to the activity's fields and connects
 * four clickable views to its handler methods. The base-class binding runs first through super.
 * Unbind reverses both steps, clearing fields and listeners, then calls the base unbind.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity_ViewBinding;

public class WithdrawalsActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private WithdrawalsActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View viewRequestWithdrawals;

  private View viewRightOption;

  private View viewBtnWechat;

  private View viewBtnAlipay;

  /**
   * Searches the window's decor view, so an id anywhere in the window is found.
   */
  @UiThread
  public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
    // Base bindings are made first, before this screen's own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong class, and the
    // quoted text names the field in that error.
    target.mEtPayNumber = Utils.findRequiredViewAsType(source, R.id.et_pay_username, "field 'mEtPayNumber'", EditText.class);
        target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
        target.mEtWithdrawalsMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawals_money, "field 'mEtWithdrawalsMoney'", EditText.class);
        target.mTvCanWithdrawalsMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawals_money, "field 'mTvCanWithdrawalsMoney'", TextView.class);
        // tv_request is both a field and a click target, so it is found as a plain View, cast
        // separately and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_request, "field 'mTvRequest' and method 'onClickRequestWithdrawals'");
        target.mTvRequest = Utils.castView(view, R.id.tv_request, "field 'mTvRequest'", TextView.class);
        viewRequestWithdrawals = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so one tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickRequestWithdrawals();
          }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ll_alipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
        target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
        target.v_alipay = Utils.findRequiredView(source, R.id.v_alipay, "field 'v_alipay'");
        target.v_wechat = Utils.findRequiredView(source, R.id.v_wechat, "field 'v_wechat'");
        target.rl_wechat_show = Utils.findRequiredViewAsType(source, R.id.rl_wechat_show, "field 'rl_wechat_show'", LinearLayout.class);
        target.ll_alipay_show = Utils.findRequiredViewAsType(source, R.id.ll_alipay_show, "field 'll_alipay_show'", LinearLayout.class);
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUserIcon'", SimpleDraweeView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_withdrawdes = Utils.findRequiredViewAsType(source, R.id.tv_withdrawdes, "field 'tv_withdrawdes'", TextView.class);
        // tv_right_option gets no field here; it is looked up only to attach the handler that
        // opens the records screen.
        view = Utils.findRequiredView(source, R.id.tv_right_option, "method 'onClickTitleRightButton'");
    viewRightOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleRightButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onClickWechat'");
    viewBtnWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "method 'onClickAlipay'");
    viewBtnAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlipay();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is already null.
    WithdrawalsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPayNumber = null;
    target.mEtRealName = null;
    target.mEtWithdrawalsMoney = null;
    target.mTvCanWithdrawalsMoney = null;
    target.mTvRequest = null;
    target.rv = null;
    target.ll_alipay = null;
    target.ll_wechat = null;
    target.v_alipay = null;
    target.v_wechat = null;
    target.rl_wechat_show = null;
    target.ll_alipay_show = null;
    target.mIvUserIcon = null;
    target.tv_nickname = null;
    target.tv_withdrawdes = null;

    // Removing the listeners drops their references to the activity, which they hold through
    // target.
    viewRequestWithdrawals.setOnClickListener(null);
    viewRequestWithdrawals = null;
    viewRightOption.setOnClickListener(null);
    viewRightOption = null;
    viewBtnWechat.setOnClickListener(null);
    viewBtnWechat = null;
    viewBtnAlipay.setOnClickListener(null);
    viewBtnAlipay = null;

    // The base unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
