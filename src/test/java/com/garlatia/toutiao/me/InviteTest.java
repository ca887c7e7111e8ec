/*
 * Robolectric tests for the invite and support screens. The first signs a user in, opens the
 * invite screen and checks the invite code it shows. It then copies the share text to the
 * clipboard and follows the right-hand option to the friend list, which must show the same code
 * and the user's friend count. The second only checks that the support screen shows the kefu_info
 * string.
 */
package com.garlatia.toutiao.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.AppTest;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.other.ContactKeFuActivity;
import com.garlatia.toutiao.ui.activity.other.FriendRankingActivity;
import com.garlatia.toutiao.ui.activity.other.InviteFriendActivityNew;
import com.garlatia.toutiao.utils.ConfigUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class InviteTest extends AppTest {

    @Test
    public void inviteShowsAndCopiesTheCodeAndOpensFriends() {
        User user = signIn("invite-user");
        // The copied text is compared with the shareinvitation config, so the test waits until
        // that config is present before it creates the screen.
        waitFor(() -> ConfigUtils.INSTANCE.getConfig("shareinvitation") != null);
        InviteFriendActivityNew activity = Robolectric.setupActivity(InviteFriendActivityNew.class);
        // Runs the tasks posted to the main looper, so the views hold their final text before they
        // are read.
        ShadowLooper.idleMainLooper();
        String code = String.valueOf(user.getInviteCode());
        assertEquals(code, text(activity.findViewById(R.id.tv_invite_code)));

        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Expected text is the config template with every #invitation# replaced by the code; for
        // example, template "join #invitation#" with code 123 gives "join 123".
        assertEquals(ConfigUtils.INSTANCE.getConfig("shareinvitation").replace("#invitation#", code), copied);
        assertEquals(true, copied.contains(code));

        activity.findViewById(R.id.tv_right_option).performClick();
        // The click only records the started Intent, so the test builds FriendRankingActivity from
        // that Intent itself to check what it shows.
        FriendRankingActivity friends = Robolectric.buildActivity(FriendRankingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("我的邀请码：" + code, text(friends.findViewById(R.id.tv_friend_invite_code)));
        assertEquals("已邀请好友 " + user.getSonCount() + " 人", text(friends.findViewById(R.id.tv_friend_count)));
    }

    @Test
    public void contactShowsTheSupportInfo() {
        ContactKeFuActivity activity = Robolectric.setupActivity(ContactKeFuActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.kefu_info), text(activity.findViewById(R.id.tv_kefu)));
    }

    /**
     * Takes Object so any findViewById result can be passed; a view that is not a TextView throws
     * ClassCastException.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
