/*
 * Converts a page of feed records into adapter rows, keeping their order. Ad records go through a
 * feed-ad manager made for the news list page, video records are wrapped as video rows, and news
 * records become news rows. The manager lives as long as the presenter and is released by destory.
 */
package com.garlatia.toutiao.presenter.news;

import android.support.v4.app.FragmentActivity;

import com.calrivex.sdk.rpc.AdPageType;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.ad.FeedsAdManager;
import com.garlatia.toutiao.net.bean.news.NewsFeedsData;
import com.garlatia.toutiao.ui.adapter.bean.VideoFeedsData;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.video.VideoListBean;

import java.util.ArrayList;
import java.util.List;

/** Turns a page of news feeds into list rows: news, videos and the feed ads the manager can show. */
public class NewsInfoFlowPresenter {
    private final FeedsAdManager mFeedsAdManager;

    public NewsInfoFlowPresenter(FragmentActivity activity) {
        mFeedsAdManager = new FeedsAdManager(AdPageType.NewsList, activity);
    }

    public List<MultiItemEntity> filterData(List<NewsFeedsData> data) {
        List<MultiItemEntity> items = new ArrayList<>();
        for (NewsFeedsData feed : data) {
            // isAd is checked first, so a record flagged both as ad and as video becomes an ad
            // row. When the manager has no ad to give, the slot is dropped: [news, unfilled ad,
            // video] gives [news row, video row].
            if (feed.isAd()) {
                MultiItemEntity ad = mFeedsAdManager.getAd(feed);
                if (ad != null) items.add(ad);
            } else if (feed.isVideo()) {
                items.add(new VideoListBean(new VideoFeedsData(feed.getFeed())));
            } else if (feed.isNews()) {
                items.add(new NewsBean(feed));
            }
        }
        return items;
    }

    public void destory() {
        mFeedsAdManager.destroy();
    }
}
