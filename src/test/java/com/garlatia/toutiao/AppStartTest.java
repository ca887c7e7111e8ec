package com.garlatia.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.garlatia.toutiao.ui.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheTabsAndTheAskedOne() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.TAB_INDEX, 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("video", activity.getTabhost().getCurrentTabTag());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("video"));
        activity.getTabhost().setCurrentTab(2);
        assertEquals("me", activity.getTabhost().getCurrentTabTag());
    }
}
