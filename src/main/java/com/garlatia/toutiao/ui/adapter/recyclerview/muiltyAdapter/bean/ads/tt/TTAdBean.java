/*
 * Wraps a feed that carries an ad as one list item, and picks the ad view holder from the page
 * type the item is shown on. The ad is pulled from the feed once, at construction. getItemType
 * maps the page type to a holder class hash code, which the adapter uses as its view type key. The
 * ad manager is only stored and returned.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.tt;

import com.garlatia.toutiao.ad.FeedsAdManager;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.BaseMuiltyAdapterBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt.GroupAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt.LargeAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt.SmallAdViewHolder;
import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.Feed;

public class TTAdBean extends BaseMuiltyAdapterBean {

    private final Feed mFeed;
    private AdPageType pageType;
    private final FeedsAdManager feedsManager;
    private Ad mAd;

    public TTAdBean(Feed feed, AdPageType pageType, FeedsAdManager feedsManager) {
        this.mFeed = feed;
        this.pageType = pageType;
        this.feedsManager = feedsManager;
        // getAd returns this captured value rather than reading the feed again.
        mAd  = feed.getAd();
    }

    public FeedsAdManager getFeedsManager() {
        return feedsManager;
    }

    @Override
    public int getItemType() {
        // A null page type makes this switch throw NullPointerException.
        switch (pageType) {
            case VideoDetail:
                return SmallAdViewHolder.class.hashCode();

            case VideoList:
                return LargeAdViewHolder.class.hashCode();

            case NewsDetail:
            case NewsList:
                return GroupAdViewHolder.class.hashCode();

            // Any page type not listed above falls back to the small layout, as VideoDetail does.
            default:
                return SmallAdViewHolder.class.hashCode();
        }
    }

    public Ad getAd() {
        return mAd;
    }

    public Feed getFeed() {
        return mFeed;
    }
}
