/*
 * Butter Knife view binding for LoginActivity. It stores tv_coinnum in the activity, sends
 * debounced taps on iv_close to onClickBack and on ll_login to onClickWeixin, and keeps both
 * clickable views so unbind can detach their listeners. unbind may run only once, since a second
 * call throws.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View ivCloseView;
    private View llLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity activity) {
        // Searches the whole window through its decor view, which requires the activity's content
        // to be set before this binding is created.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        target.tv_coinnum = Utils.findRequiredViewAsType(source, R.id.tv_coinnum, "field 'tv_coinnum'", TextView.class);
        // Only a click method is bound here, so no activity field receives this view. The
        // description string appears in the exception thrown if the id is missing.
        View ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickBack'");
        // Kept in the binding itself, because the activity holds no reference that unbind could
        // use.
        this.ivCloseView = ivCloseView;
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBack();
            }
        });
        View llLoginView = Utils.findRequiredView(source, R.id.ll_login, "method 'onClickWeixin'");
        this.llLoginView = llLoginView;
        // Debounced, so a rapid double tap cannot start two authorizations.
        llLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickWeixin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first marks the binding as spent, so a second unbind throws.
            this.target = null;
            target.tv_coinnum = null;
            this.ivCloseView.setOnClickListener(null);
            this.ivCloseView = null;
            this.llLoginView.setOnClickListener(null);
            this.llLoginView = null;
        }
    }
}
