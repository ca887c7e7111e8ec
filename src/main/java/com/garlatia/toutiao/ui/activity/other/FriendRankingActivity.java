/*
 * Shows the friend ranking screen by giving it a title and an empty back label and placing a new
 * FriendRankingFragment into fl_container.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.fragment.user.FriendRankingFragment;

public class FriendRankingActivity extends BaseTitleActivity {


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The base class sets up the title view first, so the setters that follow have views to
        // act on.
        super.initView(view, savedInstanceState);
        setTitle("我的好友");
        setBackText("");
        FriendRankingFragment fragment = new FriendRankingFragment();
        // Each call to initView replaces whatever fragment fl_container already holds.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();
    }

}
