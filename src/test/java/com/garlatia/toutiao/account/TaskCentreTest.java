/*
 * Drives the task centre with a signed-in user. The first test taps the second row of the daily
 * task list, which starts LuckyWalkActivity. It then spins once, checks that the remaining count
 * drops from 3 to 2, and checks that the server recorded content id 302. The second test taps
 * sign-in twice and opens the red packet four times, expecting exactly one sign-in payment and
 * three packet payments.
 */
package com.garlatia.toutiao.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrivex.sdk.rpc.GeneralRequest;
import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.AppTest;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.other.LuckyWalkActivity;
import com.garlatia.toutiao.ui.activity.user.UserTaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class TaskCentreTest extends AppTest {

    @Test
    public void taskRowOpensLuckyWalkWhichGrantsTheTask() {
        User user = signIn("task-user");
        UserTaskActivity tasks = Robolectric.buildActivity(UserTaskActivity.class).setup().get();
        LinearLayout lists = tasks.findViewById(R.id.ll_rv_task_container);
        // Once loaded, the container holds four task lists. Index 1 is the daily list used below.
        waitFor(() -> lists.getChildCount() == 4);
        RecyclerView daily = (RecyclerView) lists.getChildAt(1);
        // Measuring and laying out creates the row views. The 2000 px height leaves room for the
        // second row, which is clicked next.
        daily.measure(0, 0);
        daily.layout(0, 0, 480, 2000);
        daily.getChildAt(1).findViewById(R.id.tv_task_button).performClick(); // 金币大转盘 (CoinDZP)
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(LuckyWalkActivity.class.getName(), next.getComponent().getClassName());

        LuckyWalkActivity walk = Robolectric.buildActivity(LuckyWalkActivity.class, next).setup().get();
        Button start = walk.findViewById(R.id.btStart);
        // The button shows the remaining count only after the walk's state has loaded.
        waitFor(() -> start.getText().toString().contains("剩3次"));
        start.performClick();
        // One second of looper time at 100 ms a step lets about ten steps run.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the walk, 100 ms a step
        waitFor(() -> start.getText().toString().contains("剩2次"));
        // Reads the first of up to 20 transactions returned, which must be for content id 302.
        assertEquals(302, server.store.transactions(user.getToken(), GeneralRequest.newBuilder().setCount(20).build()).getTransactions(0).getContentId());
    }

    @Test
    public void signInPaysOnceADayAndTheRedPacketUpToItsDailyCount() throws Exception {
        User user = signIn("sign-user");
        UserTaskActivity tasks = Robolectric.buildActivity(UserTaskActivity.class).setup().get();
        TextView redPacket = tasks.findViewById(R.id.tv_open_red_pack_time), days = tasks.findViewById(R.id.tv_sign_desc);
        waitFor(() -> redPacket.getText().toString().endsWith("(0/3)") && days.getText().toString().equals("已连续签到0天"));
        // The second tap must not pay again, so the streak reaches 1 day and the toast reports 30
        // coins.
        tasks.findViewById(R.id.tv_sign).performClick();
        tasks.findViewById(R.id.tv_sign).performClick();
        waitFor(() -> days.getText().toString().equals("已连续签到1天") && "恭喜获得 30 金币".equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 1; i <= 4; i++) { // 拆红包: 10 coins, 3 a day
            tasks.findViewById(R.id.fl_open_red_packet).performClick();
            // Tap i expects (1/3), (2/3) and (3/3) in turn. On the fourth tap Math.min keeps it at
            // (3/3), because the count stops at the daily limit.
            String count = "(" + Math.min(i, 3) + "/3)";
            waitFor(() -> redPacket.getText().toString().endsWith(count));
        }
        // A real half-second sleep and a looper idle let any late reply from the fourth tap arrive
        // before the balance is read.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // 30 from signing in plus 3 packets of 10 gives 60. A paid fourth packet would make it 70.
        assertEquals(30 + 3 * 10, server.store.currentUser(user.getToken()).getCoin());
        assertEquals("已连续签到1天", days.getText().toString());
    }
}
