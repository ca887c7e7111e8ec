/*
 * Shows the invite screen inside a titled activity. A black right-hand label opens
 * FriendRankingActivity, and a new InviteFriendFragmentNew is placed into fl_container.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.fragment.user.InviteFriendFragmentNew;

public class InviteFriendActivityNew extends BaseTitleActivity {



    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle("邀请好友");
        setBackText("");
        // mTvRight is provided by the base class and gets its text here, before its color and
        // listener are set.
        setRightText("我的好友");
        mTvRight.setTextColor(Color.BLACK);
        // Each tap starts a new FriendRankingActivity and leaves this screen on the back stack.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(InviteFriendActivityNew.this,FriendRankingActivity.class);
                startActivity(intent);
            }
        });
        InviteFriendFragmentNew mInviteFr = new InviteFriendFragmentNew();
        // commitAllowingStateLoss lets the swap go ahead even after the state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, mInviteFr)
                .commitAllowingStateLoss();
    }

}
