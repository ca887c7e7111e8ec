/*
 * Connects both close controls of LuckyWalkRulesDialog, iv_close and bt_close, to the dialog's
 * close method and removes those connections on unbind. The one-argument constructor searches the
 * dialog window's decor view, so the dialog's content must already be set. Each binder can be
 * unbound once.
 */
package com.garlatia.toutiao.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class LuckyWalkRulesDialog_ViewBinding implements Unbinder {
  private LuckyWalkRulesDialog target;

  private View ivCloseView;

  private View btCloseView;

  @UiThread
  public LuckyWalkRulesDialog_ViewBinding(LuckyWalkRulesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyWalkRulesDialog_ViewBinding(final LuckyWalkRulesDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing, and the message names
    // the method this view was meant for.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a quick
    // double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'close'");
    btCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; target is set to null first, so this binder is marked as cleared
    // even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' references to the dialog, so the views
    // no longer keep it alive.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btCloseView.setOnClickListener(null);
    btCloseView = null;
  }
}
