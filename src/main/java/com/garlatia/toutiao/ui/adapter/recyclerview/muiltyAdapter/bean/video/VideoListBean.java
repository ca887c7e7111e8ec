/*
 * Video row wrapping one VideoFeedsData. Its item type is VideoListBeanHolder's class hash, which
 * must equal the key that holder is registered under so that it binds this row.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.video;

import com.garlatia.toutiao.ui.adapter.bean.VideoFeedsData;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.BaseMuiltyAdapterBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.video.VideoListBeanHolder;

/** A video row. */
public class VideoListBean extends BaseMuiltyAdapterBean {
    private final VideoFeedsData mFeed;

    public VideoListBean(VideoFeedsData feed) {
        mFeed = feed;
    }

    public VideoFeedsData getFeed() {
        return mFeed;
    }

    @Override
    public int getItemType() {
        return VideoListBeanHolder.class.hashCode();
    }
}
