package com.garlatia.toutiao.a;

import static org.junit.Assert.assertEquals;

import com.calrivex.sdk.rpc.GeneralRequest;
import com.calrivex.sdk.rpc.Task;
import com.calrivex.sdk.rpc.TaskType;
import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.AppTest;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class WebTaskTest extends AppTest {

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void taskPageGrantsItsCoinsAfterTheMinStay() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        User user = signIn("web-user");
        Task task = server.store.tasks(user.getToken(), GeneralRequest.newBuilder().setType(TaskType.NewsBrowse.getNumber()).build()).getTasks(0);
        Robolectric.buildActivity(WebHelperActivity.class, WebHelperActivity.getIntent(RuntimeEnvironment.getApplication(), task)).setup();

        clock.advanceTimeBy(task.getMinStay() - 2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(0, server.store.currentUser(user.getToken()).getCoin());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        waitFor(() -> server.store.currentUser(user.getToken()).getCoin() == task.getCoin());
        waitFor(() -> ("恭喜获得 " + task.getCoin() + " 金币").equals(ShadowToast.getTextOfLatestToast()));
    }
}
