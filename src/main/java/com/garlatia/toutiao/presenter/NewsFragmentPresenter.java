/*
 * Builds the news tab list from cached news categories and pushes it to MainActivity's home
 * fragment. When the config switch is "1", only categories named by three string resources become
 * tabs; otherwise a hot-search tab is inserted at position 1 and every category becomes a tab. The
 * selected subset and its titles go to the fragment, and the full list goes to updateAllTabs.
 */
package com.garlatia.toutiao.presenter;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.net.bean.news.HomeTabBean;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.ui.fragment.news.HomeFragment;
import com.garlatia.toutiao.utils.ConfigUtils;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.calrivex.sdk.rpc.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部已经默认了第一个绑定项目Fragment的Presenter
 */
public class NewsFragmentPresenter extends MenuTabPresenter {
    public HomeFragment mNewsFragment;
    public MainActivity mBaseActivity;

    public NewsFragmentPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        mBaseActivity = (MainActivity) baseActivity;
        // The activity must be a MainActivity; the home fragment is fetched once here.
        mNewsFragment = mBaseActivity.getNewsFragment();
   }

    @Override
    public void requestNetFromTabData() {
        List<Category> mCategoryData = SharedPreferencesUtils.getInstance().getNewsCategories();
        List<HomeTabBean>  newsTabs = new ArrayList<>();

        String news =mBaseActivity.getResources().getString(R.string.tv_news_sm);
        String xh = mBaseActivity.getResources().getString(R.string.tv_news_xh);
        String xz = mBaseActivity.getResources().getString(R.string.tv_news_xz);
        String yx = mBaseActivity.getResources().getString(R.string.tv_news_yx);
        String jk = mBaseActivity.getResources().getString(R.string.tv_news_jk);

        String status = ConfigUtils.INSTANCE.getSwitch();
        // A null or empty category cache returns without touching the fragment.
        if (mCategoryData !=null && mCategoryData.size()>0){
            // The placeholder is added to the list returned by the cache, so position 1 holds null
            // and later categories move one place; for example [A, B] becomes [A, null, B].
            if (!status.equals("1"))
            {
                // 占位项，用于插入“热搜”标签
                mCategoryData.add(1,null);
            }

            for (int i=0;i<mCategoryData.size();i++){
                Category newsTabsInfo = mCategoryData.get(i);
                HomeTabBean homeTabBean = null;
                // A null entry is the inserted placeholder and becomes the "热搜" tab with id 0 and
                // channel type 1.
                if (newsTabsInfo == null){
                    homeTabBean = new HomeTabBean(0,"热搜",0);
                    homeTabBean.setItemtype(3);
                    homeTabBean.setChannelType(1);
                }else {
                    if(status.equals("1")){
                        // A category not named xh, xz or jk leaves homeTabBean null, and that null
                        // is still added below, so newsTabs keeps one entry per position.
                        if (newsTabsInfo.getName().equals(xh)||newsTabsInfo.getName().equals(xz)||newsTabsInfo.getName().equals(jk))
                        {
                            homeTabBean = new HomeTabBean(newsTabsInfo.getId(),newsTabsInfo.getName(),newsTabsInfo.getTypeValue());
                            homeTabBean.setItemtype(3);
                            if (newsTabsInfo.getName().equals(xh))
                            {
                                homeTabBean.setChannelType(1);
                            }else {
                                homeTabBean.setChannelType(0);
                            }
                        }
                    }else {
                        homeTabBean = new HomeTabBean(newsTabsInfo.getId(),newsTabsInfo.getName(),newsTabsInfo.getTypeValue());
                        homeTabBean.setItemtype(3);
                        // With the placeholder at index 1, the first category and the hot-search
                        // tab are channel type 1 and the rest are 0.
                        if (i==0 || i==1)
                        {
                            homeTabBean.setChannelType(1);
                        }else {
                            homeTabBean.setChannelType(0);
                        }
                    }

                }
                newsTabs.add(homeTabBean);
            }
            /**
             * 筛选出一些要在主页面展示的类别
             */
            ArrayList<HomeTabBean> homeTabs = getSelectedTabs(newsTabs);
            //初始化顶部添加按钮之外的导航
            List<String> slideTitles = getTabTitles(homeTabs);
            // The fragment gets the selected tabs and their titles; updateAllTabs gets the full
            // list built above.
            mNewsFragment.updateUI(homeTabs,slideTitles);

            updateAllTabs(newsTabs);

        }

    }

    @Override
    public void getSearchKey() {

    }
}
