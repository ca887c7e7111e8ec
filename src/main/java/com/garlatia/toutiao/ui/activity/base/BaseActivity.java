/*
 * Base screen that sets its layout, binds views, and then calls initView and initData in that
 * order. It also adds login gating, a reusable progress dialog and an immersive status bar.
 * checkLogin keeps one pending callback, opens the login screen for a result, and settles the
 * callback in onActivityResult. Login state and the user live in the application object.
 */
package com.garlatia.toutiao.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.ui.activity.other.LoginActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int REQUEST_LOGIN = 0x1001;

    private ProgressDialog mProgressDialog;
    private CheckLoginCallBack mLoginCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // Binding after setContentView means views that a subclass adds there, as
        // BaseTitleActivity does with its body, are bound too.
        ButterKnife.bind(this);
        // initView gets the content root and runs before initData, so data loading can rely on
        // views prepared there.
        initView(findViewById(android.R.id.content), savedInstanceState);
        initData();
    }

    public abstract int getContentLayout();

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public MyApplication getMyApplication() {
        return (MyApplication) getApplication();
    }

    public boolean isLogin() {
        return getMyApplication().isLogin();
    }

    public void setUser(User user) {
        getMyApplication().setUser(user);
    }

    /** Runs the callback at once when signed in, else after the sign-in screen returns. */
    public void checkLogin(CheckLoginCallBack callBack) {
        if (isLogin()) {
            callBack.loginSuccess();
            return;
        }
        // Only one callback waits at a time; a second call before the login screen returns
        // replaces the first.
        mLoginCallBack = callBack;
        startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && mLoginCallBack != null) {
            // The field is cleared before the callback runs, so a callback that calls checkLogin
            // again can store a new one. Success needs both RESULT_OK and a logged-in state; a
            // back press gives RESULT_CANCELED and loginFailed.
            CheckLoginCallBack callBack = mLoginCallBack;
            mLoginCallBack = null;
            if (resultCode == RESULT_OK && isLogin()) callBack.loginSuccess();
            else callBack.loginFailed();
        }
    }

    public void showDialog() {
        // The dialog is made once and reused. showDialog runs on the caller's thread, while
        // dismissDialog posts itself to the UI thread.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("请稍候…");
        }
        mProgressDialog.show();
    }

    public void dismissDialog() {
        runOnUiThread(() -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
        });
    }

    /** Draws the content under a transparent status bar; the given view takes the bar's height. */
    public void setStatusBarImmersive(View statusBar) {
        // setStatusBarColor exists from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (statusBar != null) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            // getIdentifier returns 0 when the system dimension is missing, and the view then gets
            // height 0.
            params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            statusBar.setLayoutParams(params);
        }
    }

    public interface CheckLoginCallBack {
        void loginSuccess();

        void loginFailed();
    }
}
