/*
 * Binds a video list item into a row showing title, formatted duration, author and cover image,
 * and opens VideoItemDetailActivity with the item's feed on tap. All binding runs inside one try
 * block, so a failure stops the binding part-way without crashing the list.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.video;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.video.VideoItemDetailActivity;
import com.garlatia.toutiao.ui.adapter.bean.VideoFeedsData;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.video.VideoListBean;
import com.garlatia.toutiao.utils.FormatUtils;

public class VideoListBeanHolder extends BaseMultiViewHolder<VideoListBean> {


    @Override
    public void init(VideoListBean videoListBean, BaseViewHolder holder, Context context) {
        // If getFeed() returns null or any setter throws, the exception is printed and swallowed.
        // Steps after the failing one are skipped, so a recycled row can keep the previous item's
        // text, image or click listener.
        try {
            // Declared final so the click listener below can capture the feed.
            final VideoFeedsData videoFeedsBean = videoListBean.getFeed();
            holder.setText(R.id.tv_news_title,videoFeedsBean.getTitle());
            // The duration is a count of seconds, and FormatUtils.formatSecondToTime turns it into
            // display text.
            holder.setText(R.id.tv_duration,FormatUtils.formatSecondToTime(videoFeedsBean.getDuration()));
            holder.setText(R.id.tv_source,videoFeedsBean.getAuthor());
            // INVISIBLE keeps the time view's space in the layout, unlike GONE in the news
            // holders, so the source text stays where it is.
            holder.getView(R.id.tv_time).setVisibility(View.INVISIBLE);

            SimpleDraweeView iv = holder.getView(R.id.iv_image);
            iv.setImageURI(videoFeedsBean.getImgUrl());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(VideoItemDetailActivity.getIntent(context,videoFeedsBean));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
