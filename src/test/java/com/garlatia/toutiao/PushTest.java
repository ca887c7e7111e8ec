/*
 * Checks where a tapped push notification leads. Each tap broadcasts the push service's
 * notification-opened action to this app's package, with a JSON payload in the extra, and runs the
 * main looper so the receiver handles it. It then reads back the next activity the application
 * started. The first tap, made while no MainActivity exists, goes to MainActivity with a jpushBean
 * attached, and creating MainActivity from that intent starts the video screen. Once that has
 * happened, each later tap goes straight to the screen chosen by its type field.
 */
package com.garlatia.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.ui.activity.other.InviteFriendActivityNew;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.ui.activity.user.UserTaskActivity;
import com.garlatia.toutiao.ui.activity.video.VideoItemDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class PushTest extends AppTest {

    /** Sends the push service's tap broadcast with its JSON extra, as the host does. */
    private Intent tap(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage makes the broadcast explicit to this app's package, so only receivers
        // declared in the app get it.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        // Robolectric delivers broadcasts through the main looper, so without idling it the
        // receiver would not run and no start would be recorded.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the oldest recorded start, so each tap's start is read
        // exactly once. It returns null when nothing was started, and the callers would then fail
        // on getComponent().
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushTapOpensItsScreenOrTheLauncher() {
        // Type 2 with video_id "2001" goes to the launcher first, since no MainActivity has been
        // created yet.
        Intent launcher = tap("{\"type\":\"2\",\"video_id\":\"2001\"}");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertNotNull(launcher.getSerializableExtra("jpushBean"));

        // the launcher started by a cold tap opens the tapped video after its splash
        Robolectric.buildActivity(MainActivity.class, launcher).create();
        Intent cold = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoItemDetailActivity.class.getName(), cold.getComponent().getClassName());
        // The JSON carries the id as the string "2001", but it comes back as a long extra. The
        // default of 0 would show that the extra is missing.
        assertEquals(2001L, cold.getLongExtra("video_id", 0));

        // The same payload, tapped after MainActivity has been created, now opens the detail
        // screen directly.
        Intent video = tap("{\"type\":\"2\",\"video_id\":\"2001\"}");
        assertEquals(VideoItemDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2001L, video.getLongExtra("video_id", 0));
        // Type 1 passes its url through WebHelperActivity.WEB_URL. Below it, types 3, 4 and 6 map
        // to the task centre, the invite screen and a web page.
        Intent news = tap("{\"type\":\"1\",\"url\":\"http://news.example/1\",\"title\":\"t\"}");
        assertEquals("http://news.example/1", news.getStringExtra(WebHelperActivity.WEB_URL));
        assertEquals(UserTaskActivity.class.getName(), tap("{\"type\":\"3\"}").getComponent().getClassName());
        assertEquals(InviteFriendActivityNew.class.getName(), tap("{\"type\":\"4\"}").getComponent().getClassName());
        assertEquals(WebHelperActivity.class.getName(), tap("{\"type\":\"6\",\"url\":\"http://a.example\"}").getComponent().getClassName());
    }
}
