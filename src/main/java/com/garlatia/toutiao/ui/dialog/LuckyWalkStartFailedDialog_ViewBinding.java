/*
 * Connects LuckyWalkStartFailedDialog's tvConfirm view to its up method and tvCancel view to its
 * next method through debounced click listeners, and clears them on unbind. Construction needs the
 * dialog's content view to be in place, because the views are looked up from the window's decor
 * view.
 */
package com.garlatia.toutiao.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class LuckyWalkStartFailedDialog_ViewBinding implements Unbinder {
  private LuckyWalkStartFailedDialog target;

  private View tvConfirmView;

  private View tvCancelView;

  @UiThread
  public LuckyWalkStartFailedDialog_ViewBinding(LuckyWalkStartFailedDialog target) {
    // Searching the whole decor view lets a binding reach any view in the dialog's window, not
    // only one layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyWalkStartFailedDialog_ViewBinding(final LuckyWalkStartFailedDialog target,
      View source) {
    this.target = target;

    View view;
    // If tvConfirm is missing from the layout, an IllegalStateException is thrown, and the message
    // names method 'up'.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'up'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.up();
      }
    });
    // The same view variable is reused for each lookup, while the private fields keep each view so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'next'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws IllegalStateException. After the first unbind, both views lose their
    // listeners, so taps do nothing even if the dialog stays visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
