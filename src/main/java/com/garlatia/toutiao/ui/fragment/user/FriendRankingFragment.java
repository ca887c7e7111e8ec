/*
 * Shows the signed-in user's invited-friend count and invite code through format strings. With no
 * user, the count reads 0 and the invite-code view keeps whatever text its layout gives it.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;

/** My friends: how many the signed-in user has invited, and the code that invites them. */
public class FriendRankingFragment extends BaseFragment {

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_friend_ranking);
    }

    @Override
    protected void initView() {
        User user = getUserBean();
        TextView count = getView().findViewById(R.id.tv_friend_count);
        count.setText(getString(R.string.friend_count, user == null ? 0 : user.getSonCount()));
        if (user != null) {
            ((TextView) getView().findViewById(R.id.tv_friend_invite_code))
                    .setText(getString(R.string.friend_invite_code, String.valueOf(user.getInviteCode())));
        }
    }
}
