package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.news;

import android.text.TextUtils;

import com.garlatia.toutiao.net.bean.news.NewsFeedsData;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.BaseMuiltyAdapterBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsOneImageHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsThreeImageHolder;

import java.util.List;

/**
 * List item wrapping one feed entry. Every getter reads straight through to that entry, so the
 * feed passed in must be non-null.
 */
public class NewsBean extends BaseMuiltyAdapterBean {

    private final NewsFeedsData mFeed;

    public NewsBean(NewsFeedsData feed) {
        mFeed = feed;
    }

    public long getId() {
        return mFeed.getId();
    }

    public int getCategory_id() {
        return mFeed.getCategory_id();
    }

    public int getHas_redbag() {
        return mFeed.getCoin();
    }

    public String getUrl() {
        return mFeed.getUrl();
    }

    public String getContentHtml() {
        return mFeed.getContentHtml();
    }

    /**
     * True when the feed's HTML content is null or empty.
     */
    public boolean isWebContent(){
        if(TextUtils.isEmpty(mFeed.getContentHtml()))
            return true;
        return false;
    }

    public String getImageUrl() {
        return mFeed.getImgUrl();
    }

    public String getTopic() {
        return  mFeed.getTopic();
    }

    public String getSource() {
        return mFeed.getSource();
    }

    public String getDate() {
        return mFeed.getDate();
    }

    /**
     * The view type is the holder class's hash code, so the adapter must register holders under
     * the same value. That value holds only within one process run. Three or more image URLs pick
     * the three-image layout, and fewer (or none) pick the one-image layout.
     */
    @Override
    public int getItemType() {
        List<String> list = getImageUrls();
        if (list != null && list.size() >= 3) {
            return NewsThreeImageHolder.class.hashCode();
        } else {
            return NewsOneImageHolder.class.hashCode();
        }
    }

    public List<String> getImageUrls() {
        return mFeed.getImgurls();
    }

    public NewsFeedsData getFeed() {
        return mFeed;
    }
}
