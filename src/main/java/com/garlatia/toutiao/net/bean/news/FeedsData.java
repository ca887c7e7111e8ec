/*
 * Wraps one RPC Feed and classifies it by comparing the feed type's number with the ContentType
 * constants, while subclasses read url, image, id and title from the matching part of the same
 * Feed through getFeed.
 */
package com.garlatia.toutiao.net.bean.news;

import com.calrivex.sdk.rpc.ContentType;
import com.calrivex.sdk.rpc.Feed;

/**
 * Description: 实现文章Bean：NewsFeedsData 、视频Bean：VideoFeedsData 、广告bean：AdFeedsData 实现
 */
public abstract class FeedsData {


    private Feed mFeed;

    public FeedsData(Feed feed){
        mFeed = feed;
    }

    /**
     * 获得金币
     * @return
     */
    public int getCoin(){
        return mFeed.getCoin();
    }


    /**
     * 是否是广告
     * @return
     */
    public boolean isAd(){
        // The ad, video and news checks compare the same type number against different constants,
        // so at most one of them is true for a feed.
        return mFeed.getType().getNumber()  == ContentType.CAd_VALUE;
    }

    /**
     * 是否是视频
     * @return
     */
    public boolean isVideo(){
        return mFeed.getType().getNumber()  == ContentType.CVideo_VALUE;
    }


    /**
     * 是否是新闻文章
     * @return
     */
    public boolean isNews(){
        return mFeed.getType().getNumber()  == ContentType.CNews_VALUE;
    }

    /**
     * 都有url
     * @return
     */
    public abstract String  getUrl();

    /**
     * 都有图片url
     * @return
     */
    public abstract String getImgUrl();

    /**
     * 都有ID
     * @return
     */
    public abstract long getId();

    /**
     * 都有标题
     * @return
     */
    public abstract String getTitle();

    public   Feed getFeed(){
        return mFeed;
    }
}
