/*
 * Full-screen holder for TaskFragment inside a plain fragment-container layout.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.fragment.user.TaskFragment;

/** 任务中心: hosts TaskFragment. */
public class UserTaskActivity extends BaseActivity {
    @Override
    public int getContentLayout() {
        return R.layout.layout_fragment_container;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing TaskFragment, and adding it again would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new TaskFragment()).commitNow();
    }
}
