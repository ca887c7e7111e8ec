/*
 * Hosts a pager with one fragment per category. initData creates the presenter through
 * createPresenter and asks it for the tab data. When updateUI receives the tabs and their titles,
 * it builds the pager adapter, a tab bar inside the MagicIndicator and the drawer's tab menu, and
 * all three switch the same pager. Subclasses swap the presenter and the per-tab fragment through
 * the two factory methods, which is how the video tab reuses this screen. The remaining handlers
 * toggle the drawer, show the refresh-count banner and open search or the task screen.
 */
package com.garlatia.toutiao.ui.fragment.news;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.net.bean.news.HomeTabBean;
import com.garlatia.toutiao.presenter.MenuTabPresenter;
import com.garlatia.toutiao.presenter.NewsFragmentPresenter;
import com.garlatia.toutiao.ui.activity.news.search.SearchActivity;
import com.garlatia.toutiao.ui.activity.user.UserTaskActivity;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;
import com.garlatia.toutiao.ui.view.NewsRefreshBanner;
import com.garlatia.toutiao.ui.view.ReadArticleAwaryView;
import com.garlatia.toutiao.ui.view.TabMenuView;
import com.garlatia.toutiao.ui.view.VerticalDrawerLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/** The news tab: one list per news category in a pager, a title bar and the tab menu. */
public class HomeFragment extends BaseFragment {
    public TextView mTvSearch;
    public ViewPager mVpViewpager;
    public View mIvAdd;
    public TabMenuView mTmvTabMenu;
    public VerticalDrawerLayout mVdlLayout;
    public LinearLayout mLlNavigation;
    public LinearLayout mLlNavigationNoLogin;
    public TextView mTvNavigationText;
    public MagicIndicator mMagicIndicator;
    public NewsRefreshBanner mRefreshBanner;
    public TextView tv_text;
    public ReadArticleAwaryView mReadArticleAwaryView;
    public ViewGroup mFloatContainer;
    public TextView mTvTimer;
    protected MenuTabPresenter mPresenter;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_home);
    }

    @Override
    protected void initData() {
        super.initData();
        // The factory is called at this point, so a subclass override decides which presenter
        // runs.
        mPresenter = createPresenter();
        mPresenter.requestNetFromTabData();
    }

    protected MenuTabPresenter createPresenter() {
        return new NewsFragmentPresenter(getBaseActivity());
    }

    protected Fragment createTabFragment(HomeTabBean tab) {
        return HomeTabFragment.getHomeTabFragment(tab);
    }

    public void updateUI(ArrayList<HomeTabBean> tabs, List<String> titles) {
        // FragmentStatePagerAdapter keeps only nearby pages and saves the state of the rest, so
        // getItem can be asked again for a page; each call builds a new fragment from that tab.
        mVpViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // tabs and titles are read by the same position, so both lists must match in
                // length and order, while getCount follows tabs alone.
                return createTabFragment(tabs.get(position));
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // A fresh tab bar replaces any left from an earlier updateUI, and picking one of its tabs
        // moves the pager there.
        TabMenuView bar = new TabMenuView(getActivity());
        bar.setTabs(titles, mVpViewpager::setCurrentItem);
        mMagicIndicator.removeAllViews();
        mMagicIndicator.addView(bar);
        // Picking a tab from the drawer menu also closes the drawer.
        mTmvTabMenu.setTabs(titles, index -> {
            mVpViewpager.setCurrentItem(index);
            mVdlLayout.closeDrawer();
        });
    }

    public void showRefreshBanner(int count) {
        // count fills the placeholder in the news_refresh_banner string.
        mRefreshBanner.show(getString(R.string.news_refresh_banner, count));
    }

    public void onClickAdd() {
        if (mVdlLayout.isDrawerOpen()) mVdlLayout.closeDrawer();
        else mVdlLayout.openDrawer();
    }

    public void onClickSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    public void onClickTask() {
        startActivity(new Intent(getActivity(), UserTaskActivity.class));
    }
}
