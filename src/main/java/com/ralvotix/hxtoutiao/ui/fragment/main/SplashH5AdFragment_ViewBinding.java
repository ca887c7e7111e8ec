/*
 * Binds a SplashH5AdFragment's ad background image, ads container and skip label from a root view.
 * Clicks on the ads container go to onClickAds, and clicks on the skip label go to onClickSkip.
 * Each clicked view is also held in this binding so that unbind can clear its listener after
 * nulling the fragment's fields.
 */
package com.ralvotix.hxtoutiao.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;

public class SplashH5AdFragment_ViewBinding implements Unbinder {
  private SplashH5AdFragment target;

  @UiThread
  public SplashH5AdFragment_ViewBinding(final SplashH5AdFragment target, View source) {
    this.target = target;

    target.mIvAdBg = Utils.findRequiredViewAsType(source, R.id.iv_ad_bg, "field 'mIvAdBg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_ads, "field 'mLlAds' and method 'onClickAds'");
    // Assigned without a cast, so the fragment's field must accept a plain View.
    target.mLlAds = view;
    adsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAds();
      }
    });
    // The same local is reused for the skip view once the ads listener is set.
    view = Utils.findRequiredView(source, R.id.skip_view, "field 'mTvSkipView' and method 'onClickSkip'");
    target.mTvSkipView = Utils.castView(view, R.id.skip_view, "field 'mTvSkipView'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
  }

  private View adsView;
  private View skipView;

  @Override
  @CallSuper
  public void unbind() {
    SplashH5AdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdBg = null;
    target.mLlAds = null;
    target.mTvSkipView = null;

    // Both listeners are cleared so that stray clicks cannot reach the unbound fragment.
    adsView.setOnClickListener(null);
    adsView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
