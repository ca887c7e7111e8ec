/*
 * Binds BaseTitleActivity's title-bar views and click handlers from a root view, and releases them
 * in unbind. The one-argument constructor uses the window's decor view as that root. The back
 * label and close icon are required and get debounced listeners that call onClickBack and
 * onClickClose. The title and right-option labels are optional and may stay null. unbind may run
 * once; a second call throws.
 */
package com.garlatia.toutiao.ui.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class BaseTitleActivity_ViewBinding implements Unbinder {
  private BaseTitleActivity target;

  private View view848;

  private View view7a0;

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleActivity_ViewBinding(final BaseTitleActivity target, View source) {
    this.target = target;

    // The optional lookup leaves the field null instead of throwing when the layout has no
    // tv_title.
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The required lookup throws if tv_back is missing, and the error message names onClickBack.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    // Kept so that unbind can detach this listener.
    view848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickClose'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.mTvRight = Utils.findOptionalViewAsType(source, R.id.tv_right_option, "field 'mTvRight'", TextView.class);
    target.mRlTitle = source.findViewById(R.id.rl_title);
    target.mStatusBar = source.findViewById(R.id.fake_status_bar);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.iv_back = null;
    target.mTvRight = null;
    target.mRlTitle = null;
    target.mStatusBar = null;

    view848.setOnClickListener(null);
    view848 = null;
    view7a0.setOnClickListener(null);
    view7a0 = null;
  }
}
