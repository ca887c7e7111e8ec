/*
 * Reuses HomeFragment's pager, tab bar and drawer for videos by supplying a video presenter and
 * video tab fragments through the two factory overrides. updateTabs forwards to updateUI, and the
 * red-packet tap opens the same task screen as onClickTask.
 */
package com.garlatia.toutiao.ui.fragment.video;

import android.support.v4.app.Fragment;

import com.garlatia.toutiao.net.bean.news.HomeTabBean;
import com.garlatia.toutiao.presenter.MenuTabPresenter;
import com.garlatia.toutiao.presenter.NewVideoFragmentPresenter;
import com.garlatia.toutiao.ui.fragment.news.HomeFragment;

import java.util.ArrayList;
import java.util.List;

/** The video tab: the news tab host with one video list per video category. */
public class NewVideoFragment extends HomeFragment {

    @Override
    protected MenuTabPresenter createPresenter() {
        return new NewVideoFragmentPresenter(getBaseActivity());
    }

    @Override
    protected Fragment createTabFragment(HomeTabBean tab) {
        return VideoTabFragment.getVideoTabFragment(tab);
    }

    public void updateTabs(ArrayList<HomeTabBean> tabs, List<String> titles) {
        updateUI(tabs, titles);
    }

    public void onClickRedPack() {
        onClickTask();
    }
}
