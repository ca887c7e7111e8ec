/*
 * Binds the login screen's back button and login text to a LoginActivityOldNew and groups three
 * views into the activity's views list. This binding has no parent, so it implements Unbinder
 * itself and makes no super calls. unbind can run only once.
 */
package com.ralvotix.hxtoutiao.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;

public class LoginActivityOldNew_ViewBinding implements Unbinder {
  private LoginActivityOldNew target;

  private View view2131689650;

  private View view2131689673;

  @UiThread
  public LoginActivityOldNew_ViewBinding(LoginActivityOldNew target) {
    // The decor view is the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityOldNew_ViewBinding(final LoginActivityOldNew target, View source) {
    this.target = target;

    View view;
    // The back and login views get click listeners only; the activity holds no field for either of
    // them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBack'");
    view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClickWeixin'");
    view2131689673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeixin();
      }
    });
    // tv_login is looked up again here, so the list's third item is the same view that calls
    // onClickWeixin. The list order is icon, icon description, login text.
    target.views = Utils.listOf(
        Utils.findRequiredView(source, R.id.iv_login_icon, "field 'views'"), 
        Utils.findRequiredView(source, R.id.iv_login_icon_desc, "field 'views'"), 
        Utils.findRequiredView(source, R.id.tv_login, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityOldNew target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view2131689650.setOnClickListener(null);
    view2131689650 = null;
    view2131689673.setOnClickListener(null);
    view2131689673 = null;
  }
}
