/*
 * Exercises the news and video tabs of MainActivity against the test server: lists, paging, detail
 * screens, favourites, feed and loading ads, and coin rewards. Each test signs in a fresh user in
 * setUp and reads the coin balance from the server's store, so rewards are checked on the server
 * side. RxJava's computation scheduler is swapped for a TestScheduler, so timed grants and
 * countdowns move only when the test advances it; the main looper is idled separately to deliver
 * results. Helpers chain the flow: main opens a tab, list waits for a page's rows, follow builds
 * the activity the last click started, and article fires the WebView's ready callback and reads
 * what was loaded.
 */
package com.garlatia.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdProvider;
import com.calrivex.sdk.rpc.AdProviderType;
import com.calrivex.sdk.rpc.AdType;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.GeneralRequest;
import com.calrivex.sdk.rpc.News;
import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.ad.AdManager;
import com.garlatia.toutiao.net.bean.news.NewsFeedsData;
import com.garlatia.toutiao.ui.activity.news.NewsDetailActivity;
import com.garlatia.toutiao.ui.activity.news.search.SearchActivity;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.ui.activity.user.UserCollectionActivity;
import com.garlatia.toutiao.ui.activity.user.UserTaskActivity;
import com.garlatia.toutiao.ui.activity.video.VideoItemDetailActivity;
import com.garlatia.toutiao.ui.activity.video.VideoTask;
import com.garlatia.toutiao.ui.fragment.news.HomeFragment;
import com.garlatia.toutiao.ui.view.MyDonutProgress;
import com.garlatia.toutiao.ui.view.MyVideoPlayer;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jzvd.JZVideoPlayer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** News, video and feed ads, from the launcher's tabs. */
public class NewsVideoTest extends AppTest {
    /**
     * The computation scheduler handler returns this clock. It moves only through advanceTimeBy in
     * tick30s, tickUntilCoins and the signed-out test, so nothing timed fires on its own.
     */
    private final TestScheduler clock = new TestScheduler();
    private User user;

    @Before
    public void setUp() {
        // Installed before signIn so every computation-scheduled timer in the test uses the fake
        // clock. tearDown resets it so other test classes get real scheduling.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        user = signIn("open-news");
        // Tests start only after the config reply has been stored.
        waitFor(() -> SharedPreferencesUtils.getInstance().getReply() != null);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        VideoTask.getInstance().stop(); // the shared countdown of a screen the test left open
    }

    private int coins() {
        // Balance for this test's user token, read from the server's store rather than from the
        // app's cached user.
        return server.store.currentUser(user.getToken()).getCoin();
    }

    private MainActivity main(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.TAB_INDEX, tab);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The list of page `page` of a tab host, once it shows rows. */
    private static RecyclerView list(HomeFragment host, int page) {
        // Selects the page first so the pager creates it; instantiateItem then hands back the
        // fragment at that position.
        host.mVpViewpager.setCurrentItem(page);
        Fragment tab = (Fragment) host.mVpViewpager.getAdapter().instantiateItem(host.mVpViewpager, page);
        // Waits for both the view and at least one row, since rows come from an asynchronous
        // server reply.
        waitFor(() -> tab.getView() != null && ((RecyclerView) tab.getView().findViewById(R.id.rv_home)).getChildCount() > 0);
        return tab.getView().findViewById(R.id.rv_home);
    }

    /** Loads more past the end of a list: the empty pages end load-more and the rows stay shown, with their cursor. */
    private static void pagePastTheEnd(RecyclerView rv, int rows) {
        // The list's direct parent is expected to be the EasyRefreshLayout; the cast fails
        // otherwise.
        EasyRefreshLayout layout = (EasyRefreshLayout) rv.getParent();
        // Three load-more rounds, each polled until autoLoadMore returns true.
        for (int i = 0; i < 3; i++) waitFor(layout::autoLoadMore);
        // The item count must not change across the extra rounds, so the paging cursor neither
        // restarts from the top nor repeats rows.
        assertEquals(rows, rv.getAdapter().getItemCount());
        assertTrue(rv.isShown());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call to follow takes the
        // next started activity in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private void tick30s() {
        // 31 seconds takes the fake clock just past a 30-second mark; idling the looper then
        // delivers what those timers posted.
        clock.advanceTimeBy(31, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** Lets fake seconds pass (loading ad, countdown) until the coins reach the amount. */
    private void tickUntilCoins(int amount) {
        waitFor(() -> {
            // Each round moves both clocks by one second: the Rx clock for scheduled timers and
            // the main looper for posted delays. waitFor's ten-second real-time limit bounds the
            // number of rounds.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Polls the server balance, so the loop stops at the first second the expected total
            // is reached.
            return coins() == amount;
        });
    }

    private NewsDetailActivity openNews(MainActivity main) {
        RecyclerView rv = list(main.getNewsFragment(), 0);
        // The first row of the first page is expected to be article 1011.
        View row = rv.getChildAt(0);
        assertEquals(server.store.news(GeneralRequest.newBuilder().setContentId(1011).build()).getTitle(),
                text(row, R.id.tv_news_title));
        row.performClick();
        NewsDetailActivity detail = follow(main, NewsDetailActivity.class);
        // Loads the article before returning, so callers get a detail that already shows its
        // content.
        article(detail);
        return detail;
    }

    /** The article the detail hands its WebView once the page template has loaded. */
    private static String article(NewsDetailActivity detail) {
        WebView web = detail.findViewById(R.id.webview);
        // The shadow WebView loads nothing, so the test reports 100% progress itself to trigger
        // the detail's content injection.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // The content is recognised by a javascript: URL calling show_content, which the last
        // loaded URL then holds.
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:show_content"));
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void newsRowOpensTheArticleWhoseReadGrantAndFavouriteHold() {
        MainActivity main = main(0);
        NewsDetailActivity detail = openNews(main);
        WebView web = detail.findViewById(R.id.webview);
        // The first load is a preview: the first paragraph is in, but the second appears only
        // after tv_loadall is tapped.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("马拉松报名启动。") && !shadowOf(web).getLastLoadedUrl().contains("第二段"));
        detail.findViewById(R.id.tv_loadall).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("第二段"));
        detail.findViewById(R.id.fl_collection).performClick();
        // The read grant is timed, so fake seconds must pass before the balance reaches 10.
        tickUntilCoins(10);

        // Reopening the same article: the favourite checkbox must come back checked, and 31 more
        // fake seconds must not add a second read grant, so the balance stays 10.
        NewsDetailActivity again = openNews(main);
        waitFor(() -> ((CheckBox) again.findViewById(R.id.cb_collection)).isChecked());
        tick30s();
        ShadowLooper.idleMainLooper();
        assertEquals(10, coins());

        // a yigouu article's preview is its first four paragraphs; a shorter one is shown whole
        String preview = article(Robolectric.buildActivity(NewsDetailActivity.class, NewsDetailActivity.getIntent(main, 1012)).setup().get());
        assertTrue(preview.contains("第四段") && !preview.contains("第五段"));
        News yigouu = server.store.news(GeneralRequest.newBuilder().setContentId(1012).build());
        // A copy of that article with only two paragraphs is passed as a feed object instead of an
        // id, to check the short case.
        Feed shortOne = Feed.newBuilder().setNews(yigouu.toBuilder().setContentHtml("<p>一段。</p><p>二段。</p>")).build();
        assertTrue(article(Robolectric.buildActivity(NewsDetailActivity.class, NewsDetailActivity.getIntent(main, new NewsFeedsData(shortOne))).setup().get()).contains("二段"));
        // the article's scripts get no file access from its file-URL template
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
    }

    @Test
    public void detailsOpenedByIdIgnoreTapsUntilTheirContentArrives() {
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, NewsDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 1011)).setup().get();
        // These taps come before the article's content arrives; none of them may start an
        // activity.
        news.findViewById(R.id.rl_comment).performClick();
        ShadowLooper.idleMainLooper(); // the bound clicks are debounced
        ((BaseQuickAdapter<?, ?>) ((RecyclerView) news.findViewById(R.id.rv_home)).getAdapter()).getFooterLayout().performClick();
        news.findViewById(R.id.fl_collection).performClick();
        assertNull(shadowOf(news).getNextStartedActivity());
        // The server has no video with id 9999, so the detail never gets content and shows a toast
        // instead.
        VideoItemDetailActivity video = Robolectric.buildActivity(VideoItemDetailActivity.class, VideoItemDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 9999)).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // no such video
        video.findViewById(R.id.iv_message).performClick();
        ShadowLooper.idleMainLooper();
        video.findViewById(R.id.iv_share).performClick();
        // Neither the comment tap nor the share tap may start an activity.
        assertNull(shadowOf(video).getNextStartedActivity());
    }

    @Test
    public void newsListPagesByLastIdAndItsAdPaysOnce() {
        MainActivity main = main(0);
        RecyclerView rv = list(main.getNewsFragment(), 1); // "热搜": every category, 10 a page, an ad after each 5
        // 12 rows: 10 news rows plus two ads, one after each run of five.
        assertEquals(12, rv.getAdapter().getItemCount());
        ((EasyRefreshLayout) ((View) rv.getParent())).autoLoadMore();
        // The second page brings two news rows, so 12 news rows still carry only two ads: 12 + 2 =
        // 14.
        waitFor(() -> rv.getAdapter().getItemCount() == 14);
        pagePastTheEnd(rv, 14);

        // A 20000-pixel-tall viewport lets all 14 rows be bound at once, so every position has a
        // view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000); // every row laid out
        for (int i = 0; i < 14; i++) { // each row shows only its own pictures: one, or the strip of three
            View r = rv.findViewHolderForAdapterPosition(i).itemView;
            // A row may hold the single-picture view or the three-picture strip, not both.
            assertTrue(r.findViewById(R.id.iv_news_img) == null || r.findViewById(R.id.iv_img1) == null);
            assertTrue(r.findViewById(R.id.iv_listitem_image) == null || r.findViewById(R.id.iv_listitem_image1) == null);
        }
        // Position 5 follows the first five news rows, so it is the first ad.
        View ad = rv.findViewHolderForAdapterPosition(5).itemView;
        // The ad's title is filled in after the row appears, so the test waits for it.
        waitFor(() -> text(ad, R.id.tv_listitem_ad_title).equals("TT ad placement-5"));
        ad.performClick();
        // The first ad click is worth 5 coins. The second click is idled through and must leave
        // the balance at 5.
        waitFor(() -> coins() == 5);
        ad.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, coins());
    }

    @Test
    public void newsAndVideoHeadersOpenSearchAndTheTaskCentre() {
        // Tab 0 is news and tab 1 is video; both headers carry the same search and task-centre
        // buttons.
        for (int tab = 0; tab < 2; tab++) {
            MainActivity main = main(tab);
            View header = (tab == 0 ? main.getNewsFragment() : main.getVideoFragment()).getView();
            header.findViewById(R.id.ll_search).performClick();
            assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Idling lets the debounce on bound clicks lapse, so the second tap is not swallowed.
            ShadowLooper.idleMainLooper();
            header.findViewById(R.id.ll_red_pack).performClick();
            assertEquals(UserTaskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void videoRowPlaysWithWatchGrantAndLandsInFavourites() {
        MainActivity main = main(1);
        RecyclerView videos = list(main.getVideoFragment(), 0);
        // The tab has four videos in all, so paging past the end must keep four rows.
        pagePastTheEnd(videos, 4);
        View row = videos.getChildAt(0);
        assertEquals("城市夜景延时", text(row, R.id.tv_news_title));
        row.performClick();
        VideoItemDetailActivity video = follow(main, VideoItemDetailActivity.class);
        // The checkbox turning on confirms the server took the favourite before the watch grant is
        // awaited.
        video.findViewById(R.id.fl_collection).performClick();
        waitFor(() -> ((CheckBox) video.findViewById(R.id.cb_collection)).isChecked());
        // Fake seconds run the loading ad and the watch countdown until the balance reaches 20.
        tickUntilCoins(20);

        UserCollectionActivity collection = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        RecyclerView rv = collection.findViewById(R.id.rv_home);
        // Waits for a row that has a title view, not just any child.
        waitFor(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_news_title) != null);
        assertEquals("城市夜景延时", text(rv.getChildAt(0), R.id.tv_news_title));
    }

    @Test
    public void emptyFavouritesLeadToTheVideoTab() {
        UserCollectionActivity collection = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        // A freshly signed-in user has no favourites, so the empty view is expected.
        waitFor(() -> collection.findViewById(R.id.tv_empty_desc) != null && collection.findViewById(R.id.tv_empty_desc).isShown());
        collection.findViewById(R.id.ll_invite_friend).performClick();
        Intent next = shadowOf(collection).getNextStartedActivity();
        // With a default of 0, a missing extra fails this check; the intent must ask for tab 1,
        // the video tab.
        assertEquals(1, next.getIntExtra(MainActivity.TAB_INDEX, 0));
        assertNotNull(next.getComponent());
    }

    /** Puts the config's loading ad on the provider. */
    private void loadingAdOn(AdProvider provider) {
        List<Ad> ads = new ArrayList<>();
        // Only the Loading ad gets the new provider id; other ads pass through unchanged, and the
        // rebuilt list replaces the manager's.
        for (Ad ad : AdManager.get().getAds()) ads.add(ad.getType() == AdType.Loading ? ad.toBuilder().setProviderId(provider.getId()).build() : ad);
        AdManager.get().setAds(ads);
    }

    /** The player's starts so far, as the player logs them. */
    private static long starts() {
        // Counts this tag's log lines that start with startVideo. Callers compare counts taken
        // before and after an action rather than absolute numbers.
        return ShadowLog.getLogsForTag("JiaoZiVideoPlayer").stream().filter(l -> l.msg.startsWith("startVideo")).count();
    }

    @Test
    public void loadingAdSkipStartsTheVideoOnceAndATappedAdHoldsItUntilReturn() {
        MainActivity main = main(1);
        View row = list(main.getVideoFragment(), 0).getChildAt(0);
        // Matching the full list ensures the config's ads are in place before loadingAdOn rewrites
        // them.
        waitFor(() -> server.store.config().getAdsList().equals(AdManager.get().getAds())); // the start stores them last
        for (AdProvider provider : server.store.config().getAdProvidersList()) {
            // Only the Gdt and Yuezhuan providers are tried.
            if (provider.getType() != AdProviderType.Gdt && provider.getType() != AdProviderType.Yuezhuan) continue;
            loadingAdOn(provider);
            // Each provider is tried twice: first skipping the loading ad, then tapping it.
            for (boolean skip : new boolean[]{true, false}) {
                row.performClick();
                ActivityController<VideoItemDetailActivity> c = Robolectric.buildActivity(VideoItemDetailActivity.class,
                        shadowOf(main).getNextStartedActivity()).setup();
                ShadowLooper.idleMainLooper();
                ViewGroup ad = c.get().findViewById(R.id.splash_ad_container);
                long before = starts();
                if (skip) {
                    // Tapping the timer is the skip path.
                    c.get().findViewById(R.id.tv_timer).performClick();
                } else {
                    (ad.getChildCount() > 0 ? ad.getChildAt(0) : ad).performClick(); // GDT's view, or Ym's container
                    // The pause models the screen losing the foreground to the tapped ad; the
                    // video must not start while paused.
                    c.pause();
                }
                // Seven seconds is past the loading ad: a skipped ad has started the video once by
                // now, a tapped one not at all.
                ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
                assertEquals(provider.getType().name(), skip ? 1 : 0, starts() - before);
                // Resuming must start the held video, so both paths end at exactly one start.
                if (!skip) c.resume();
                assertEquals(provider.getType().name(), 1, starts() - before);
                assertTrue(c.get().findViewById(R.id.videoplayer).isShown());
            }
        }
    }

    /** Opens the first row of the video tab and lets its loading ad run out. */
    private VideoItemDetailActivity openVideo() {
        MainActivity main = main(1);
        list(main.getVideoFragment(), 0).getChildAt(0).performClick();
        VideoItemDetailActivity video = follow(main, VideoItemDetailActivity.class);
        // Seven seconds of looper time let the loading ad run out before the caller uses the
        // player.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        return video;
    }

    @Test
    public void fullScreenButtonOpensAFullScreenPlayer() {
        VideoItemDetailActivity video = openVideo();
        ((MyVideoPlayer) video.findViewById(R.id.videoplayer)).fullscreenButton.performClick();
        // The full-screen player is looked up on the activity by the player library's fullscreen
        // id.
        MyVideoPlayer full = video.findViewById(cn.jzvd.R.id.jz_fullscreen_id);
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, full.currentScreen);
    }

    @Test
    public void signedOutViewerSeesNoErrorAndTheCountdownRunsWithoutAReward() {
        // With no user, initGrpc rebuilds the client for a signed-out viewer.
        MyApplication.Companion.getInstance().setUser(null);
        MyApplication.Companion.getInstance().initGrpc();
        MyDonutProgress progress = openVideo().findViewById(R.id.donut_progress);
        // Driven like tickUntilCoins, but stops when the countdown reaches 100 percent, since
        // there is no balance to watch.
        waitFor(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return progress.getPercent() == 100;
        });
        ShadowLooper.idleMainLooper();
        // No toast at all: neither an error nor a reward message.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
