/*
 * Checks that the first launch of MainActivity starts GuideActivity and that its go button
 * finishes the guide. A later launch in the same test must start SplashTaskActivity instead, so
 * leaving the guide is remembered.
 */
package com.garlatia.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garlatia.toutiao.ui.activity.other.GuideActivity;
import com.garlatia.toutiao.ui.activity.other.MainActivity;

import com.garlatia.toutiao.ui.activity.other.SplashTaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideTest extends AppTest {

    @Test
    public void launcherShowsTheGuideOnlyUntilItIsLeft() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        activity.findViewById(R.id.tv_go).performClick();
        assertTrue(activity.isFinishing());

        // This second launch sees the state the guide left behind, so the splash screen is
        // expected rather than the guide.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(SplashTaskActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
