/*
 * Fills MyGiftDialog's view fields (close icon, lvBody RecyclerView, page label and the tvUp and
 * tvNext buttons) and connects the close, tvUp and tvNext views to its close, up and next methods.
 * The clickable views are stored both on the dialog and in private fields here. unbind therefore
 * nulls the dialog's fields and still reaches the views to remove their listeners. The lookups run
 * against the dialog's decor view, so the content must be set before construction.
 */
package com.garlatia.toutiao.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class MyGiftDialog_ViewBinding implements Unbinder {
  private MyGiftDialog target;

  private View ivCloseView;

  private View tvUpView;

  private View tvNextView;

  @UiThread
  public MyGiftDialog_ViewBinding(MyGiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftDialog_ViewBinding(final MyGiftDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    // castView throws IllegalStateException if the view found for iv_close is not an ImageView, so
    // a layout type change shows up at bind time.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, used for views that
    // get a field but no click handler.
    target.lvBody = Utils.findRequiredViewAsType(source, R.id.lvBody, "field 'lvBody'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvUp, "field 'tvUp' and method 'up'");
    target.tvUp = Utils.castView(view, R.id.tvUp, "field 'tvUp'", TextView.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.up();
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'next'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    // A local copy is kept so the binder's own reference can be cleared first while the dialog's
    // fields are still reachable below.
    MyGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any dialog code that touches these fields gets a NullPointerException, so such
    // code must not run after unbind.
    target.ivClose = null;
    target.lvBody = null;
    target.tvUp = null;
    target.tvPage = null;
    target.tvNext = null;

    // The private references still point at the views even though the dialog's fields are now
    // null, which is why they are kept separately.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
