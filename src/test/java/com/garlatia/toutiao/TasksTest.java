/*
 * Calls the gRPC task classes directly and checks the rules behind their replies. Feed pages
 * continue below the previous page's last id, and a recommendation leaves out the item it was
 * based on. A grant pays only once, and a token the server does not know signs the user out with a
 * toast. Each task reports through a CallBack, and call() turns that into a plain return value by
 * waiting until the reply is set.
 */
package com.garlatia.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calrivex.sdk.rpc.BoolReply;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.FeedListReply;
import com.calrivex.sdk.rpc.GrantReply;
import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskCurrentUser;
import com.garlatia.toutiao.grpc.api.TaskFeedList;
import com.garlatia.toutiao.grpc.api.TaskGrant;
import com.garlatia.toutiao.grpc.api.TaskIsGrant;
import com.garlatia.toutiao.grpc.api.TaskRecommendFeedList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** The gRPC tasks against the stand-in server, and the rules their replies rest on. */
public class TasksTest extends AppTest {

    /**
     * Stores the reply in a one-element array because a lambda can only capture effectively final
     * locals. It then waits until the array slot is set and returns it cast to the caller's type.
     */
    private static <T> T call(Consumer<CallBack<T>> task) {
        Object[] reply = new Object[1];
        task.accept(r -> reply[0] = r);
        waitFor(() -> reply[0] != null);
        @SuppressWarnings("unchecked") T t = (T) reply[0];
        return t;
    }

    @Test
    public void feedsPageByLastIdAndRecommendOthersOfTheCategory() {
        FeedListReply first = call(cb -> new TaskFeedList().getFeed(0, 0, Constants.ISNEWS, cb));
        FeedListReply next = call(cb -> new TaskFeedList().getFeed(0, first.getLastId(), Constants.ISNEWS, cb));
        // Every news item on the second page must have an id strictly below the first page's
        // lastId. Feeds that are not news are skipped.
        for (Feed feed : next.getFeedsList()) if (feed.hasNews()) assertTrue(feed.getNews().getId() < first.getLastId());
        // getFeeds(0) throws if the first page is empty, so this line assumes the first page
        // starts with a news item.
        long id = first.getFeeds(0).getNews().getId();
        FeedListReply others = call(cb -> new TaskRecommendFeedList().getRecommend(0, 0, Constants.ISNEWS, id, cb));
        for (Feed feed : others.getFeedsList()) if (feed.hasNews()) assertFalse(feed.getNews().getId() == id);
    }

    @Test
    public void grantPaysOnceAndAnUnknownTokenSignsOut() {
        User user = signIn("tasks");
        // Takes the first news category from the server's config and narrows its id to int, the
        // type the task API accepts.
        int id = (int) server.store.config().getNewsCategories(0).getId();
        FeedListReply feeds = call(cb -> new TaskFeedList().getFeed(id, 0, Constants.ISNEWS, cb));
        Feed feed = feeds.getFeeds(0);
        int newsId = (int) feed.getNews().getId();
        Consumer<CallBack<GrantReply>> grant = cb -> new TaskGrant().grant(newsId, Constants.ISNEWS, 1, cb);
        // The first grant pays the feed's own coin value. The second grant on the same item pays
        // 0, and isGranted then reports true.
        assertEquals(feed.getCoin(), call(grant).getCoin());
        assertEquals(0, call(grant).getCoin());
        Consumer<CallBack<BoolReply>> granted = cb -> new TaskIsGrant().isGranted(newsId, Constants.ISNEWS, cb);
        assertTrue(call(granted).getIsTrue());

        MyApplication app = MyApplication.Companion.getInstance();
        // Sets a token the server does not know and calls initGrpc again. The next call is then
        // expected to clear the app user and show the re-login toast, so the test waits on
        // getUser() rather than on the empty callback.
        app.setUser(User.newBuilder(user).setToken("stale").build());
        app.initGrpc();
        new TaskCurrentUser().getCurrentUser(reply -> { });
        waitFor(() -> app.getUser() == null);
        assertNull(app.getUser());
        assertEquals("登录状态失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
