package com.garlatia.toutiao.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calrivex.sdk.rpc.GeneralRequest;
import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.AppTest;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.other.LuckyWalkActivity;
import com.garlatia.toutiao.ui.activity.user.UserTaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class TaskCentreTest extends AppTest {

    @Test
    public void taskRowOpensLuckyWalkWhichGrantsTheTask() {
        User user = signIn("task-user");
        UserTaskActivity tasks = Robolectric.buildActivity(UserTaskActivity.class).setup().get();
        LinearLayout lists = tasks.findViewById(R.id.ll_rv_task_container);
        waitFor(() -> lists.getChildCount() == 4);
        RecyclerView daily = (RecyclerView) lists.getChildAt(1);
        daily.measure(0, 0);
        daily.layout(0, 0, 480, 2000);
        daily.getChildAt(1).findViewById(R.id.tv_task_button).performClick(); // 金币大转盘 (CoinDZP)
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(LuckyWalkActivity.class.getName(), next.getComponent().getClassName());

        LuckyWalkActivity walk = Robolectric.buildActivity(LuckyWalkActivity.class, next).setup().get();
        Button start = walk.findViewById(R.id.btStart);
        waitFor(() -> start.getText().toString().contains("剩3次"));
        start.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the walk, 100 ms a step
        waitFor(() -> start.getText().toString().contains("剩2次"));
        assertEquals(302, server.store.transactions(user.getToken(), GeneralRequest.newBuilder().setCount(20).build()).getTransactions(0).getContentId());
    }
}
