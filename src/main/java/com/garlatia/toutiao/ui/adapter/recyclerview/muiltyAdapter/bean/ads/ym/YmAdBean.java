/*
 * Ym feed ad row holding the Feed, page type and ad manager, with the Ad read from the feed at
 * construction. Its item type is always YmSmallAdViewHolder's class hash, so every page binds it
 * with that holder.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.ym;

import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.Feed;
import com.garlatia.toutiao.ad.FeedsAdManager;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.BaseMuiltyAdapterBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.ym.YmSmallAdViewHolder;

/** Ym (fenneLin) feed ad row; one small layout on every page. */
public class YmAdBean extends BaseMuiltyAdapterBean {
    private final Feed mFeed;
    private final AdPageType pageType;
    private final FeedsAdManager feedsManager;
    private final Ad mAd;

    public YmAdBean(Feed feed, AdPageType pageType, FeedsAdManager feedsManager) {
        this.mFeed = feed;
        this.pageType = pageType;
        this.feedsManager = feedsManager;
        mAd = feed.getAd();
    }

    public FeedsAdManager getFeedsManager() {
        return feedsManager;
    }

    @Override
    public int getItemType() {
        // This hash must equal the key used when YmSmallAdViewHolder is registered with the
        // multi-type adapter.
        return YmSmallAdViewHolder.class.hashCode();
    }

    public Ad getAd() {
        return mAd;
    }

    public Feed getFeed() {
        return mFeed;
    }
}
