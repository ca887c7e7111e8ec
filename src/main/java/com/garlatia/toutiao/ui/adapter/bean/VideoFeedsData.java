/*
 * Exposes a Feed's video part through the FeedsData getters, so a video entry can be read like any
 * other feed entry. Every getter reads the feed's video except getId, which checks the content
 * type first.
 */
package com.garlatia.toutiao.ui.adapter.bean;

import com.garlatia.toutiao.net.bean.news.FeedsData;
import com.calrivex.sdk.rpc.ContentType;
import com.calrivex.sdk.rpc.Feed;

public class VideoFeedsData extends FeedsData {

    public VideoFeedsData(Feed feed) {
        super(feed);
    }


    @Override
    public String getUrl() {
        return getFeed().getVideo().getPlayUrl();
    }

    @Override
    public String getImgUrl() {
        return getFeed().getVideo().getCoverUrl();
    }

    @Override
    public long getId() {
        // Ad feeds carry their id in the ad part, so a CAd feed takes its id from there.
        if (getFeed().getType() == ContentType.CAd) {
            return getFeed().getAd().getId();
        }
        return getFeed().getVideo().getId();
    }

    @Override
    public String getTitle() {
        return getFeed().getVideo().getTitle();
    }

    public int getCategory_id() {
        return getFeed().getVideo().getCategoryId();
    }

    public String getAuthor(){
        return getFeed().getVideo().getAuthor();
    }

    public long getDuration() {
        return getFeed().getVideo().getDuration();
    }
}
