package com.garlatia.toutiao.presenter;

import com.garlatia.toutiao.net.bean.news.HomeTabBean;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** Builds a tab host's tabs from the stored categories; all tabs are kept for the tab menu. */
public abstract class MenuTabPresenter extends BasePresenter {
    private List<HomeTabBean> mAllTabs = new ArrayList<>();

    public MenuTabPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public abstract void requestNetFromTabData();

    public abstract void getSearchKey();

    /** The tabs shown on the host: every tab that was built. */
    public ArrayList<HomeTabBean> getSelectedTabs(List<HomeTabBean> tabs) {
        ArrayList<HomeTabBean> selected = new ArrayList<>();
        for (HomeTabBean tab : tabs) if (tab != null) selected.add(tab);
        return selected;
    }

    public List<String> getTabTitles(ArrayList<HomeTabBean> tabs) {
        List<String> titles = new ArrayList<>();
        for (HomeTabBean tab : tabs) titles.add(tab.getTitle());
        return titles;
    }

    public void updateAllTabs(List<HomeTabBean> tabs) {
        mAllTabs = getSelectedTabs(tabs);
    }

    public List<HomeTabBean> getAllTabs() {
        return mAllTabs;
    }
}
