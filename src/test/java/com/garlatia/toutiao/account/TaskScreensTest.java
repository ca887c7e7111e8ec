/*
 * Tests screens built on tasks and fixed lists. The search test swaps RxJava's computation
 * scheduler for a TestScheduler so that the required stay can be advanced by hand. It checks that
 * the search task is granted only after the result page has loaded, been scrolled and been kept
 * open for 10 seconds. The second test checks that tapping a question adds its answer row and that
 * the messages screen shows its title.
 */
package com.garlatia.toutiao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.calrivex.sdk.rpc.GeneralRequest;
import com.calrivex.sdk.rpc.Transaction;
import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.AppTest;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.news.search.SearchActivity;
import com.garlatia.toutiao.ui.activity.news.search.SearchDetailActivity;
import com.garlatia.toutiao.ui.activity.news.search.SearchTask;
import com.garlatia.toutiao.ui.activity.user.MyMessageActivity;
import com.garlatia.toutiao.ui.activity.user.QuestionsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class TaskScreensTest extends AppTest {

    /**
     * RxJavaPlugins is global, so resetting it after each test stops the TestScheduler handler
     * from reaching later tests.
     */
    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    /**
     * Scans up to 20 of the user's transactions for one whose content id matches the search task's
     * id. SearchTask is a shared instance, and its task must already be loaded, because getTask()
     * must be non-null here.
     */
    private static boolean searchGranted(User user) {
        for (Transaction t : server.store.transactions(user.getToken(), GeneralRequest.newBuilder().setCount(20).build()).getTransactionsList())
            if (t.getContentId() == SearchTask.getInstance().getTask().getId()) return true;
        return false;
    }

    @Test
    public void searchingAndReadingTheResultGrantsTheSearchTaskAfterItsStay() throws Exception {
        // The handler is installed before any activity starts, so timers created on the
        // computation scheduler run on this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        User user = signIn("search-user");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        // An empty query is refused with a toast, and nothing is started.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.ev_search)).setText("天气");
        ShadowLooper.idleMainLooper();
        search.findViewById(R.id.tv_search).performClick();
        SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        WebView web = detail.findViewById(R.id.web_view);
        // The typed query appears at the end of the loaded URL in its percent-encoded UTF-8 form.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("%E5%A4%A9%E6%B0%94"));
        waitFor(() -> SearchTask.getInstance().getTask() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, "a");
        shadowOf(web).getWebViewClient().onPageFinished(web, "b");
        // Ten scrolls of 100 px each reach 1000 px.
        for (int i = 1; i <= 10; i++) web.scrollTo(0, 100 * i);
        // The real half-second wait gives any grant request time to reach the server, so the false
        // result that follows means none was sent.
        Thread.sleep(500);
        assertFalse(searchGranted(user)); // read and scrolled, but not yet the stay
        // Advancing the virtual clock by 10 seconds completes the stay. The later scrolls from
        // 1100 to 2000 px then lead to the grant.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        for (int i = 11; i <= 20; i++) web.scrollTo(0, 100 * i);
        waitFor(() -> searchGranted(user));
    }

    @Test
    public void questionsOpenTheirAnswersAndMessagesShowEmpty() {
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        RecyclerView rv = questions.findViewById(R.id.rv_home);
        // Five questions at first. Tapping the first adds one row for its answer, making 6.
        assertEquals(5, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).performClick();
        assertEquals(6, rv.getAdapter().getItemCount());
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        assertEquals("我的消息", ((TextView) messages.findViewById(R.id.tv_title)).getText().toString());
    }
}
