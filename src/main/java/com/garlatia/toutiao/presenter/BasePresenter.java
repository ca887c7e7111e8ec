/*
 * Gives presenters the host activity's toast, UI-thread posting and application object by
 * forwarding each call to the activity passed in, which the presenter keeps for its whole life.
 */
package com.garlatia.toutiao.presenter;

import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;

public class BasePresenter {
    protected BaseActivity mBaseActivity;

    public BasePresenter(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }

    public void toast(String msg) {
        mBaseActivity.toast(msg);
    }

    public void runOnUiThread(Runnable runnable) {
        mBaseActivity.runOnUiThread(runnable);
    }

    public MyApplication getMyApplication() {
        return mBaseActivity.getMyApplication();
    }
}
