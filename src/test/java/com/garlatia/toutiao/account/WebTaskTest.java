/*
 * Checks the two timed payouts of WebHelperActivity while a TestScheduler stands in for RxJava's
 * computation scheduler. A task page pays its coin once the task's minimum stay has passed on the
 * virtual clock. A news article pays its feed coin when its read timer completes, with the
 * progress ring at 100, and it does not pay again when reopened. The handler is installed before
 * signing in and building the activity, and reset after each test.
 */
package com.garlatia.toutiao.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calrivex.sdk.rpc.ContentType;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.GeneralRequest;
import com.calrivex.sdk.rpc.Task;
import com.calrivex.sdk.rpc.TaskType;
import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.AppTest;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.ui.activity.news.ReadTask;
import com.garlatia.toutiao.ui.view.MyDonutProgress;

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
        Task task = server.store.tasks(user.getToken(), GeneralRequest.newBuilder().setType(TaskType.HudongAd.getNumber()).build()).getTasks(0);
        Robolectric.buildActivity(WebHelperActivity.class, WebHelperActivity.getIntent(RuntimeEnvironment.getApplication(), task)).setup();

        // Stops 2 seconds short of the minimum stay: for a stay of 15 the clock stands at 13. The
        // balance must still be 0.
        clock.advanceTimeBy(task.getMinStay() - 2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(0, server.store.currentUser(user.getToken()).getCoin());
        // The last 2 seconds reach the stay exactly. The grant is asynchronous, so the test waits
        // for both the balance and the toast.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        waitFor(() -> server.store.currentUser(user.getToken()).getCoin() == task.getCoin());
        waitFor(() -> ("恭喜获得 " + task.getCoin() + " 金币").equals(ShadowToast.getTextOfLatestToast()));

        // a stay of one second is met at once
        Robolectric.buildActivity(WebHelperActivity.class, WebHelperActivity.getIntent(RuntimeEnvironment.getApplication(),
                task.toBuilder().setMinStay(1).build())).setup();
        // triggerActions runs only actions due at the current virtual time, so repeating it inside
        // the wait picks up work scheduled after the new activity starts. The balance must reach
        // twice the task's coin.
        waitFor(() -> { clock.triggerActions(); return server.store.currentUser(user.getToken()).getCoin() == 2 * task.getCoin(); });
    }

    @Test
    public void webContentArticlePaysItsNewsCoinsOnceAfterTheReadTime() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ReadTask.getInstance().stop(); // a detail screen of an earlier test may have left its count running
        User user = signIn("web-reader");
        Feed feed = server.store.feed(GeneralRequest.newBuilder().setContentType(ContentType.CNews).build()).getFeeds(0);
        Intent intent = WebHelperActivity.getIntent(RuntimeEnvironment.getApplication(), feed.getNews().getContentUrl(),
                feed.getNews().getTitle(), (int) feed.getNews().getId(), feed.getCoin());
        MyDonutProgress ring = Robolectric.buildActivity(WebHelperActivity.class, intent).setup().get().findViewById(R.id.donut_progress);
        waitFor(() -> { clock.triggerActions(); return ring.getPercent() > 0; }); // the read timer started
        // Advancing 28 seconds leaves the read unfinished and unpaid. One more second completes
        // it, so the payout falls due at 29 virtual seconds and not at 28.
        clock.advanceTimeBy(28, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(0, server.store.currentUser(user.getToken()).getCoin());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> server.store.currentUser(user.getToken()).getCoin() == feed.getCoin() && ring.getPercent() == 100);

        MyDonutProgress again = Robolectric.buildActivity(WebHelperActivity.class, intent).setup().get().findViewById(R.id.donut_progress);
        waitFor(() -> again.getPercent() == 100); // already paid: no second read
    }
}
