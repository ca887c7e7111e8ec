package com.garlatia.toutiao;

import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.grpc.api.TaskLogin;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.server.StubServer;

import org.junit.Before;
import butterknife.internal.DebouncingOnClickListener;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;

/** Tests of the app against the stand-in server, started before the app so that the app's start reaches it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.startForApp();
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // ButterKnife re-enables clicks through a post that a test ending right after a click never runs
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // singletons outlive the test's application: drop the last test's prefs and signed-in headers
        SharedPreferencesUtils.sharedPreferencesUtils = null;
        MyApplication.Companion.getInstance().initGrpc();
    }

    /** Signs in as the app does once WeChat answers: TaskLogin, then the user and token are kept. */
    protected static User signIn(String openId) {
        User[] user = new User[1];
        new TaskLogin().login(openId, "wechat-token", reply -> user[0] = reply);
        waitFor(() -> user[0] != null);
        MyApplication app = MyApplication.Companion.getInstance();
        app.setUser(user[0]);
        app.initGrpc();
        return user[0];
    }

    /** Runs the main looper until the condition holds: server replies arrive on other threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }
}
