/*
 * Drives the app's ad placements under Robolectric against the ad config held by the test server.
 * It covers splash screens per provider type, the loading view, news banners, and the AdRequest
 * and MultiAdRequest fallback and timeout rules. Each test first waits until the start-up config
 * is stored and AdManager holds its ads; setProvider then rewrites one ad type in that shared
 * AdManager. Time moves with ShadowLooper, plus real waiting where a placement counts wall-clock
 * time.
 */
package com.garlatia.toutiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import ad.common.AdEvent;
import ad.common.AdRequest;
import ad.common.MultiAdRequest;
import ad.placement.loading.LoadingView;
import ad.placement.splash.BaseSplashAd;
import ad.placement.splash.CustomSplashAd;
import ad.placement.splash.SplashAdParams;
import ad.placement.splash.SplashView;
import ad.protocol.AdBeanX;
import ad.placement.portraitbanner.BannerAdView;
import ad.placement.portraitbanner.TopBannerAdView;

import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdProvider;
import com.calrivex.sdk.rpc.AdProviderType;
import com.calrivex.sdk.rpc.AdType;
import com.db.ta.sdk.TMShTmListener;
import com.db.ta.sdk.TMShTmView;
import com.garlatia.toutiao.ad.AdManager;
import com.garlatia.toutiao.server.AdServer;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.utils.ChannelUtils;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.ui.activity.other.SplashTaskActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AdTest extends AppTest {

    /**
     * The system property Robolectric reads to mark windows visible.
     */
    private static final String WINDOWS_VISIBLE = "robolectric.areWindowsMarkedVisible";

    @After
    public void hideWindows() {
        // Runs after every test, passed or failed, so only the test that sets the property sees
        // visible windows.
        System.clearProperty(WINDOWS_VISIBLE);
    }

    /**
     * Without this wait, the start could store its ads after a test's setProvider and undo it.
     * Both conditions must hold: the reply is stored, and AdManager's ads equal the served list.
     */
    @Before
    public void waitForConfig() {
        // the start stores the reply's ads last, on the reply's thread
        waitFor(() -> SharedPreferencesUtils.getInstance().getReply() != null
                && server.store.config().getAdsList().equals(AdManager.get().getAds()));
    }

    /** Points the config's ad of this type at the provider of that type (numeric placement for the SDKs that need one). */
    private void setProvider(AdType type, AdProviderType providerType) {
        // The placement id becomes 101 and the provider id becomes that of the provider of the
        // given type. With no such provider the id stays 0, and with several the last one wins. If
        // the only AdProviderType.Gdt entry has id 3, setProvider(Launch, Gdt) gives the Launch ad
        // provider 3 and keeps every other ad as it is.
        List<Ad> ads = new ArrayList<>();
        int providerId = 0;
        for (AdProvider p : server.store.config().getAdProvidersList()) if (p.getType() == providerType) providerId = p.getId();
        for (Ad ad : server.store.config().getAdsList()) {
            ads.add(ad.getType() == type ? Ad.newBuilder(ad).setProviderId(providerId).setPlacementId("101").build() : ad);
        }
        AdManager.get().setAdProviders(server.store.config().getAdProvidersList());
        AdManager.get().setAds(ads);
    }

    private SplashTaskActivity startSplash() {
        Context app = RuntimeEnvironment.getApplication();
        // Stores the guide flag for the current version name; MainActivity's next started activity
        // must then be SplashTaskActivity.
        SharedPreferencesUtils.getInstance().setShowGuide(app, ChannelUtils.getVersionName(app));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashTaskActivity.class.getName(), intent.getComponent().getClassName());
        // The permissions are granted before the splash is built, so its setup sees all of them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // The splash is built from the very intent MainActivity started, and idling the main
        // looper runs what its setup posted.
        SplashTaskActivity splash = Robolectric.buildActivity(SplashTaskActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return splash;
    }

    @Test
    public void launcherSplashShowsTheConfiguredProviderThenFinishesWith1002() throws InterruptedException {
        // Ym's SDK needs its window shown (Robolectric's legacy graphics leaves windows GONE) before its image task runs
        System.setProperty(WINDOWS_VISIBLE, "true");
        // AsyncTasks queue on this paused executor until runAll, which each run calls only after
        // its splash is set up.
        PausedExecutorService images = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(images);
        for (AdProviderType type : Arrays.asList(AdProviderType.Gdt, AdProviderType.Baidu, AdProviderType.Jrtt,
                AdProviderType.Huomeng, AdProviderType.Yuezhuan, AdProviderType.Ruishi, AdProviderType.Tuia)) {
            setProvider(AdType.Launch, type);
            SplashTaskActivity splash = startSplash();
            images.runAll();
            ShadowLooper.idleMainLooper();
            RelativeLayout container = splash.findViewById(R.id.rl_ad_container);
            // Once the queued tasks and posted work have run, the ad container must hold a view
            // and the splash must still be open.
            assertTrue(type.name(), container.getChildCount() > 0);
            assertFalse(type.name(), splash.isFinishing());
            // the 3 s of the result are counted on the wall clock
            if (type == AdProviderType.Gdt) Thread.sleep(3100);
            // For AdProviderType.Yuezhuan the finish is awaited by polling before the looper is
            // advanced.
            if (type == AdProviderType.Yuezhuan) waitFor(splash::isFinishing);
            // Seven seconds of looper time must end every splash; only the AdProviderType.Gdt run
            // checks the 1002 result code.
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            assertTrue(type.name(), splash.isFinishing());
            if (type == AdProviderType.Gdt) assertEquals(1002, shadowOf(splash).getResultCode());
        }
    }

    @Test
    public void splashWithoutAnAdFinishesAtOnce() {
        // With AdProviderType.Adhub as the launch provider, the splash is already finishing right
        // after setup with no result set, which an Activity reports as RESULT_CANCELED.
        setProvider(AdType.Launch, AdProviderType.Adhub);
        SplashTaskActivity splash = startSplash();
        assertTrue(splash.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(splash).getResultCode());
    }

    @Test
    public void selfServedSplashFinishesOnceOnItsCountdownOrSkip() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A self-served unit built from JSON, with its image URL on the loopback address at port
        // 1.
        AdBeanX.ConfigsBean.AdBean.UnitsBean unit = new Gson().fromJson("{\"type\":2,\"custom\":"
                + "{\"content_type\":1,\"content_url\":\"http://127.0.0.1:1/a.png\"}}", AdBeanX.ConfigsBean.AdBean.UnitsBean.class);
        // Runs once waiting out the countdown and once tapping skip. Either way finish must be
        // called exactly once, even when seven seconds of looper time pass after the skip.
        for (boolean skip : new boolean[]{false, true}) {
            RelativeLayout root = new RelativeLayout(host);
            host.setContentView(root);
            // One-element arrays act as counters that the listener lambdas can change.
            int[] finished = new int[1];
            AdRequest request = new AdRequest();
            request.setAdEvents(new ArrayList<>(Arrays.asList(new CustomSplashAd(unit, new SplashAdParams(), root, host,
                    new BaseSplashAd.SplashAdListener() {
                        @Override public void onClickedAd() { }
                        @Override public void finish() { finished[0]++; }
                    }))));
            request.requestFirstAd();
            ShadowLooper.idleMainLooper();
            if (skip) root.findViewById(com.ralvotix.qmkb.R.id.tv_skip).performClick();
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            assertEquals("skip " + skip, 1, finished[0]);
        }
    }

    @Test
    public void tuiaSplashClosesOnItsCloseButWaitsForTheUserBackFromItsClick() {
        setProvider(AdType.Launch, AdProviderType.Tuia);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With a click, the user has left for the ad, so the close must not finish and onResume
        // must. Without a click, the close finishes at once and the later onResume adds no second
        // call.
        for (boolean click : new boolean[]{true, false}) {
            TMShTmListener[] sdk = new TMShTmListener[1];
            // Overriding setAdListener captures the listener the splash installs, so the test can
            // play the SDK's close click itself.
            TMShTmView view = new TMShTmView(host) {
                @Override
                public void setAdListener(TMShTmListener listener) {
                    super.setAdListener(sdk[0] = listener);
                }
            };
            RelativeLayout container = new RelativeLayout(host);
            host.setContentView(container);
            int[] finished = new int[1];
            SplashView splash = new SplashView(host, container);
            splash.setGetTuiaInterface(() -> view);
            splash.loadAd(false, () -> finished[0]++);
            ShadowLooper.idleMainLooper();
            if (click) {
                view.performClick();
                splash.onPause();
            }
            sdk[0].onCloseClick();
            assertEquals("click " + click, click ? 0 : 1, finished[0]);
            splash.onResume();
            assertEquals("click " + click, 1, finished[0]);
        }
        // a config without a numeric placement id fails the ad, and the splash ends
        List<Ad> ads = new ArrayList<>();
        // With the Launch placement id cleared, loadAd must call finish inside the call itself,
        // since the count is checked without idling the looper.
        for (Ad ad : AdManager.get().getAds()) ads.add(ad.getType() == AdType.Launch ? Ad.newBuilder(ad).setPlacementId("").build() : ad);
        AdManager.get().setAds(ads);
        int[] finished = new int[1];
        SplashView splash = new SplashView(host, new RelativeLayout(host));
        splash.setGetTuiaInterface(() -> new TMShTmView(host));
        splash.loadAd(false, () -> finished[0]++);
        assertEquals(1, finished[0]);
    }

    @Test
    public void loadingViewShowsTheProvidersAdThenFinishes() {
        // For each provider, the loading view must add exactly one child and stay unfinished after
        // posted work, then finish once seven seconds of looper time pass.
        for (AdProviderType type : Arrays.asList(AdProviderType.Gdt, AdProviderType.Yuezhuan)) {
            setProvider(AdType.Loading, type);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            RelativeLayout container = new RelativeLayout(host);
            host.setContentView(container);
            boolean[] finished = new boolean[1];
            new LoadingView(host, container).loadAd(false, () -> finished[0] = true);
            ShadowLooper.idleMainLooper();
            assertEquals(type.name(), 1, container.getChildCount());
            assertFalse(type.name(), finished[0]);
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            assertTrue(type.name(), finished[0]);
        }
    }

    @Test
    public void newsBannersShowTheProvidersAd() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Bottom banners are tried with three providers and top banners with three; each must be
        // visible with exactly one child after init and posted work.
        for (AdProviderType type : Arrays.asList(AdProviderType.Baidu, AdProviderType.Gdt, AdProviderType.Jrtt)) {
            setProvider(AdType.Banner, type);
            BannerAdView banner = new BannerAdView(host);
            host.setContentView(banner);
            banner.init();
            ShadowLooper.idleMainLooper();
            assertEquals(type.name(), View.VISIBLE, banner.getVisibility());
            assertEquals(type.name(), 1, banner.getChildCount());
        }
        for (AdProviderType type : Arrays.asList(AdProviderType.Gdt, AdProviderType.Jrtt, AdProviderType.Ruishi)) {
            setProvider(AdType.TopBanner, type);
            TopBannerAdView banner = new TopBannerAdView(host);
            host.setContentView(banner);
            banner.init();
            ShadowLooper.idleMainLooper();
            assertEquals(type.name(), View.VISIBLE, banner.getVisibility());
            assertEquals(type.name(), 1, banner.getChildCount());
        }
    }

    /** An event that answers as told: 1 success, -1 failure, 0 never. */
    private static AdEvent event(int answer, long waitTime) {
        // The answer comes synchronously inside requestAd. An event built with 0 never answers, so
        // only its wait time or the request's timeout moves things on.
        AdEvent e = new AdEvent("test", waitTime) {
            @Override
            public void requestAd(int id) {
                if (answer > 0) onSucceed(id);
                if (answer < 0) onFailed(id);
            }
        };
        return e;
    }

    private static int[] run(AdRequest request, AdEvent... events) {
        // Counts successes in slot 0 and failures in slot 1. The array is returned while the
        // request may still be running, so callbacks that come after the looper advances still
        // land in it.
        int[] result = new int[2];
        request.setAdEvents(new ArrayList<>(Arrays.asList(events)));
        request.setOnSucceedListener(() -> result[0]++);
        request.setOnFailedListener(() -> result[1]++);
        request.requestFirstAd();
        return result;
    }

    @Test
    public void adRequestFallsThroughFailuresAndTimesOut() {
        // no ad: every event fails, or there is none
        assertArrayEquals(new int[]{0, 1}, run(new AdRequest(6500), event(-1, 0), event(-1, 0)));
        assertArrayEquals(new int[]{0, 1}, run(new AdRequest(6500)));
        // a silent event is skipped after its wait time, and the next one's ad is taken
        int[] next = run(new AdRequest(6500), event(0, 500), event(1, 0));
        // Half a second of looper time passes the silent event's wait, and the second event then
        // succeeds at once.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertArrayEquals(new int[]{1, 0}, next);
        // the whole request times out when nothing answers; a late answer is stale
        AdRequest request = new AdRequest(1000);
        AdEvent silent = event(0, 0);
        int[] timeout = run(request, silent);
        // After the 1000 ms request timeout exactly one failure is counted.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertArrayEquals(new int[]{0, 1}, timeout);
        // A late success on the same request must change nothing.
        request.onSucceed(0);
        assertArrayEquals(new int[]{0, 1}, timeout);
    }

    @Test
    public void adRequestFailsOnceWhileTheEventTimerIsPending() {
        // the whole request times out, or the last event fails, before that event's own wait time
        int[] timeout = run(new AdRequest(1000), event(0, 2000));
        // The only event fails at once; its 500 ms timer, still pending, must not add a second
        // failure.
        int[] failed = run(new AdRequest(6500), event(-1, 500));
        int[] multi = new int[1];
        // MultiAdRequest gets the same two cases, a silent event outlasting the 1000 ms timeout
        // and an event failing at once, and must fail once for each.
        for (AdEvent e : Arrays.asList(event(0, 2000), event(-1, 500))) {
            MultiAdRequest request = new MultiAdRequest(1000);
            request.setAdEvents(new ArrayList<>(Arrays.asList(e)));
            request.setOnFailedListener(() -> multi[0]++);
            request.requestFirstAd();
        }
        // Three seconds pass every pending timer (500, 1000 and 2000 ms), so any second failure
        // would show up.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertArrayEquals(new int[]{0, 1}, timeout);
        assertArrayEquals(new int[]{0, 1}, failed);
        assertEquals(2, multi[0]);
    }

    @Test
    public void adConfigComesFromTheAdServerAndReportsReachIt() {
        ad.common.AdManager manager = ad.common.AdManager.get();
        // Waits until the ad manager's config for app and loading gives ad id 1.
        waitFor(() -> manager.getAdId("app", "loading") == 1);
        manager.reportAdEvent("app", "loading", ad.common.AdManager.StatType.Impression, ad.common.AdManager.Provider.GDT);
        // Polls the ad server's reports until one carries ad_id 1, unit_id 11 and type 2, all as
        // strings.
        waitFor(() -> {
            for (Map<String, String> r : AdServer.startForApp().reports()) {
                if ("1".equals(r.get("ad_id")) && "11".equals(r.get("unit_id")) && "2".equals(r.get("type"))) return true;
            }
            return false;
        });
    }

    @Test
    public void evviTraSplashLeftBeforeItsAdArrivesAddsNothing() {
        // An AdProviderType.Ruishi launch splash destroyed right after loadAd, before posted work
        // runs, must leave the container empty.
        setProvider(AdType.Launch, AdProviderType.Ruishi);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(host);
        ad.placement.splash.SplashView splash = new ad.placement.splash.SplashView(host, container);
        splash.loadAd(false, () -> { });
        splash.onDestroy();
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
    }
}
