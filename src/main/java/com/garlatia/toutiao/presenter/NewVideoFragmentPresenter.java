/*
 * Builds the video tab list from the cached video categories and pushes it to the video fragment
 * held by MainActivity. When the config switch is "1" only the categories named by three string
 * resources are kept; otherwise every category becomes a tab. The selected subset and its titles
 * go to the fragment, and the full list goes to updateAllTabs.
 */
package com.garlatia.toutiao.presenter;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.net.bean.news.HomeTabBean;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.ui.fragment.video.NewVideoFragment;
import com.garlatia.toutiao.utils.ConfigUtils;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.calrivex.sdk.rpc.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部已经默认了第一个绑定项目Fragment的Presenter
 */
public class NewVideoFragmentPresenter extends MenuTabPresenter {
    public NewVideoFragment mVideoFragment;
    public MainActivity mBaseActivity;

    public NewVideoFragmentPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The activity must be a MainActivity; the fragment is fetched once here and reused for
        // every update.
        mBaseActivity = (MainActivity) baseActivity;
        mVideoFragment = mBaseActivity.getVideoFragment();
    }

    @Override
    public void requestNetFromTabData() {
        List<Category> mCategoryData = SharedPreferencesUtils.getInstance().getVideoCategories();

        String gx =mBaseActivity.getResources().getString(R.string.tv_news_gx);
        String ky = mBaseActivity.getResources().getString(R.string.tv_news_ky);
        String sh = mBaseActivity.getResources().getString(R.string.tv_news_sh);

        String status = ConfigUtils.INSTANCE.getSwitch();
        List<HomeTabBean>  newsMenuTag = new ArrayList<>();
        // A null or empty category cache returns without updating the fragment or the tab lists.
        if(mCategoryData != null && mCategoryData.size() > 0){
            for(int i=0;i< mCategoryData.size();i++){
                Category newsTabsInfo = mCategoryData.get(i);
                HomeTabBean homeTabBean;
                if(status.equals("1")){
                    if (newsTabsInfo.getName().equals(gx)||newsTabsInfo.getName().equals(ky)||newsTabsInfo.getName().equals(sh))
                    {
                        homeTabBean = new HomeTabBean(newsTabsInfo.getId(),newsTabsInfo.getName(),newsTabsInfo.getTypeValue());
                        homeTabBean.setItemtype(3);
                        // Among the three kept categories only the gx one is channel type 1, the
                        // other two are 0.
                        if (newsTabsInfo.getName().equals(gx))
                        {
                            homeTabBean.setChannelType(1);
                        }else
                            {
                                homeTabBean.setChannelType(0);
                        }

                        newsMenuTag.add(homeTabBean);
                    }
                }else{
                    homeTabBean = new HomeTabBean(newsTabsInfo.getId(),newsTabsInfo.getName(),newsTabsInfo.getTypeValue());
                    homeTabBean.setItemtype(3);
                    // Only the first category gets channel type 1 here; later ones keep
                    // HomeTabBean's default.
                    if(i == 0) {
                        homeTabBean.setChannelType(1);
                    }
                    newsMenuTag.add(homeTabBean);
                }
            }

            /**
             * 筛选出一些要在主页面展示的类别
             */
            ArrayList<HomeTabBean> homeTabs = getSelectedTabs(newsMenuTag);
            //初始化顶部添加按钮之外的导航
            List<String> slideTitles = getTabTitles(homeTabs);
            // The fragment receives the selected tabs and their titles, while updateAllTabs gets
            // every built tab, including ones not selected.
            mVideoFragment.updateTabs(homeTabs,slideTitles);
            updateAllTabs(newsMenuTag);
        }

    }

    @Override
    public void getSearchKey() {

    }
}
