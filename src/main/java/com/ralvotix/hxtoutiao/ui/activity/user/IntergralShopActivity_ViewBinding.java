/*
 * Extends the base title binding for IntergralShopActivity. Two RecyclerViews are bound to fields,
 * and the iv_exposure_income view is wired only as a click source that calls
 * onClickExposureIncome. unbind clears both fields, detaches that listener and then hands over to
 * the base unbind.
 */
package com.ralvotix.hxtoutiao.ui.activity.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.activity.base.BaseTitleActivity_ViewBinding;

public class IntergralShopActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private IntergralShopActivity target;

  /**
   * Kept only so unbind can remove the listener, as the target has no field for this view.
   */
  private View ivExposureIncomeView;

  @UiThread
  public IntergralShopActivity_ViewBinding(IntergralShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntergralShopActivity_ViewBinding(final IntergralShopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'mRvIncome'", RecyclerView.class);
    target.mRvAds = Utils.findRequiredViewAsType(source, R.id.rv_ads, "field 'mRvAds'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_exposure_income, "method 'onClickExposureIncome'");
    ivExposureIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExposureIncome();
      }
    });
  }

  @Override
  public void unbind() {
    IntergralShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before doing any work makes a repeat call throw at the check above.
    this.target = null;

    target.mRvIncome = null;
    target.mRvAds = null;

    // Removes the listener that captured the target.
    ivExposureIncomeView.setOnClickListener(null);
    ivExposureIncomeView = null;

    super.unbind();
  }
}
