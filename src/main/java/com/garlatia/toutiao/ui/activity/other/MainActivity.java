/*
 * Hosts three tabs in a FragmentTabHost. On start it selects the tab named in the intent, opens
 * either the guide or the splash screen, and hands any push payload from the start intent to the
 * push receiver. A later intent to the running activity replaces the stored intent and switches
 * tab again. The tab tags double as fragment tags for the lookup getters.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.broadcast.JPushReceiver;
import com.garlatia.toutiao.model.bean.JPushBroadcastBean;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.fragment.news.HomeFragment;
import com.garlatia.toutiao.ui.fragment.user.UserFragment;
import com.garlatia.toutiao.ui.fragment.video.NewVideoFragment;
import com.garlatia.toutiao.utils.ChannelUtils;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

/** The launcher: the news, video and me tabs. */
public class MainActivity extends BaseActivity {
    public static final String TAB_INDEX = "tabIndex";
    /** SplashTaskActivity answers 1002 when its ad stayed over 3 s. */
    public static final int REQUEST_SPLASH = 1001;

    private FragmentTabHost mTabHost;

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTabHost = findViewById(android.R.id.tabhost);
        // Tab fragments are placed in fl_tab_content, each added under its tab's tag.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fl_tab_content);
        // The tags "news" and "video" must match the ones that getNewsFragment and
        // getVideoFragment look up.
        addTab("news", R.string.tab_news, HomeFragment.class);
        addTab("video", R.string.tab_video, NewVideoFragment.class);
        addTab("me", R.string.tab_me, UserFragment.class);
        showTab(getIntent());
        // The first run of a version shows the guide, any other start the splash ad.
        if (!ChannelUtils.getVersionName(this).equals(SharedPreferencesUtils.getInstance().isShowGuide(this))) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivityForResult(new Intent(this, SplashTaskActivity.class), REQUEST_SPLASH);
        }
        // A push tap that started the app opens its screen, as the receiver does for a live app.
        JPushReceiver.open(this, (JPushBroadcastBean) getIntent().getSerializableExtra("jpushBean"));
    }

    private void addTab(String tag, int title, Class<?> fragment) {
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(getString(title)), fragment, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras rather than those of the first
        // start.
        setIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        // Without a TAB_INDEX extra the current tab is kept; an extra of 2 selects the third tab,
        // me.
        mTabHost.setCurrentTab(intent.getIntExtra(TAB_INDEX, mTabHost.getCurrentTab()));
    }

    public HomeFragment getNewsFragment() {
        // The cast is to the class added under that tag. The lookup gives null while no fragment
        // carries the tag.
        return (HomeFragment) getSupportFragmentManager().findFragmentByTag("news");
    }

    public NewVideoFragment getVideoFragment() {
        return (NewVideoFragment) getSupportFragmentManager().findFragmentByTag("video");
    }

    public FragmentTabHost getTabhost() {
        return mTabHost;
    }
}
