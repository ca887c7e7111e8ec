package com.garlatia.toutiao.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.utils.ChannelUtils;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

/** The launcher: the news, video and me tabs. */
public class MainActivity extends BaseActivity {
    public static final String TAB_INDEX = "tabIndex";

    private FragmentTabHost mTabHost;

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fl_tab_content);
        addTab("news", R.string.tab_news, Fragment.class);
        addTab("video", R.string.tab_video, Fragment.class);
        addTab("me", R.string.tab_me, Fragment.class);
        showTab(getIntent());
        if (!ChannelUtils.getVersionName(this).equals(SharedPreferencesUtils.getInstance().isShowGuide(this))) {
            startActivity(new Intent(this, GuideActivity.class));
        }
    }

    private void addTab(String tag, int title, Class<?> fragment) {
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(getString(title)), fragment, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        mTabHost.setCurrentTab(intent.getIntExtra(TAB_INDEX, mTabHost.getCurrentTab()));
    }

    public FragmentTabHost getTabhost() {
        return mTabHost;
    }
}
