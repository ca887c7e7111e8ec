/*
 * Wraps a feed that carries an ad as one list item, and picks the ad view holder from the page
 * type the item is shown on. The constructor reads the ad out of the feed once. getItemType then
 * maps the page type to the hash code of a holder class, and that hash serves as the adapter's
 * view type key. The ad manager is only stored and handed back to callers.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.sogou;

import com.garlatia.toutiao.ad.FeedsAdManager;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.BaseMuiltyAdapterBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.sogou.SogouGroupAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.sogou.SogouLargeAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.sogou.SogouSmallAdViewHolder;
import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.Feed;

public class SogouAdBean extends BaseMuiltyAdapterBean {
    private final Feed mFeed;
    private AdPageType pageType;
    private final FeedsAdManager feedsManager;
    private Ad mAd;

    public SogouAdBean(Feed feed, AdPageType pageType, FeedsAdManager feedsManager) {
        this.mFeed = feed;
        this.pageType = pageType;
        this.feedsManager = feedsManager;
        // getAd returns this captured value rather than asking the feed again.
        mAd  = feed.getAd();
    }

    public FeedsAdManager getFeedsManager() {
        return feedsManager;
    }

    @Override
    public int getItemType() {
        // Switching on a null page type throws NullPointerException.
        switch (pageType) {
            case VideoDetail:
                return SogouSmallAdViewHolder.class.hashCode();

            case VideoList:
                return SogouLargeAdViewHolder.class.hashCode();

            case NewsDetail:
            case NewsList:
                return SogouGroupAdViewHolder.class.hashCode();

            // Any page type not listed above falls back to the large layout, the same one
            // VideoList uses.
            default:
                return SogouLargeAdViewHolder.class.hashCode();
        }
    }

    public Ad getAd() {
        return mAd;
    }

    public Feed getFeed() {
        return mFeed;
    }
}
