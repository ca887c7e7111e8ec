/*
 * Reads the news part of the wrapped Feed for the list and detail screens, with getId also giving
 * ids for ad feeds.
 */
package com.garlatia.toutiao.net.bean.news;

import com.garlatia.toutiao.utils.DataUtils;
import com.calrivex.sdk.rpc.ContentType;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 专用于获得新闻所需信息
 */
public class NewsFeedsData extends FeedsData {

    public NewsFeedsData(Feed feed) {
        super(feed);
    }

    @Override
    public String getUrl() {
        return getFeed().getNews().getContentUrl();
    }

    @Override
    public String getImgUrl() {
        // Any exception, such as a feed with no image at index 0, yields an empty string instead
        // of failing.
        try {
            return getFeed().getNews().getImages(0).getUrl();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public long getId() {
        // Ad feeds return the ad id, so one wrapper can give ids for mixed news and ad lists.
        if (getFeed().getType() == ContentType.CAd) {
            return getFeed().getAd().getId();
        }
        return getFeed().getNews().getId();
    }

    @Override
    public String getTitle() {
        return getFeed().getNews().getTitle();
    }

    public int getCategory_id() {
        return getFeed().getNews().getCategoryId();
    }

    public List<String> getImgurls() {
        List<String> imgurls = new ArrayList<>();
        for (Image image : getFeed().getNews().getThumbsList()) {
            imgurls.add(image.getUrl());
        }
        return imgurls;
    }

    public String getContentHtml() {
        return getFeed().getNews().getContentHtml();
    }



    /**
     * Returns the same title as getTitle.
     */
    public String getTopic() {
        return getFeed().getNews().getTitle();
    }

    public String getSource() {
        return getFeed().getNews().getSource();
    }

    public String getDate() {
        // publishAt is turned into a string and formatted by DataUtils with the given pattern.
        return DataUtils.getTodayDateTime(getFeed().getNews().getPublishAt()+"", "yyyy-MM-dd HH:mm:ss");
    }
}
