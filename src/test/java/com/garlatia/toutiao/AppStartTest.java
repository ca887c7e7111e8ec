/*
 * Checks what the app's start leaves behind and how the launcher's tabs respond. The first test
 * waits for the server's config reply to be stored, then compares the stored categories, switch
 * and launch ad with the server's store. The second opens MainActivity on a requested tab and then
 * switches to another tab.
 */
package com.garlatia.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.AdType;
import com.garlatia.toutiao.ad.AdManager;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.utils.ConfigUtils;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTest {

    @Test
    public void startStoresTheServersConfig() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance();
        // The config reply arrives asynchronously, so every later assert holds only once the
        // stored reply is non-null.
        waitFor(() -> prefs.getReply() != null);
        assertEquals(server.store.config().getNewsCategoriesCount(), prefs.getNewsCategories().size());
        assertEquals("0", ConfigUtils.INSTANCE.getSwitch());
        assertNotNull(AdManager.get().getAd(AdPageType.App, AdType.Launch));
        assertNotNull(AdManager.get().getProvider(AdManager.get().getAd(AdPageType.App, AdType.Launch)));
    }

    @Test
    public void launcherShowsTheTabsAndTheAskedOne() {
        // Tab index 1 is expected to give the "video" tab tag, and index 2 the "me" tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.TAB_INDEX, 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("video", activity.getTabhost().getCurrentTabTag());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("video"));
        activity.getTabhost().setCurrentTab(2);
        assertEquals("me", activity.getTabhost().getCurrentTabTag());
    }
}
