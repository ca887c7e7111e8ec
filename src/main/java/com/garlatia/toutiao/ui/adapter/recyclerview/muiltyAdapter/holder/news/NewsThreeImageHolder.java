/*
 * Binds a news item that carries three image URLs into a list row and routes a tap to the web page
 * or to the native detail screen. The title, the three images and the source come from the item,
 * and the time row is hidden. Tapping uses the same routing as the single-image holder: web
 * content opens WebHelperActivity and finishes the detail screen in Constants if one is set;
 * otherwise NewsDetailActivity opens with the item's feed.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.ui.activity.news.NewsDetailActivity;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsBean;

public class NewsThreeImageHolder extends BaseMultiViewHolder<NewsBean> {
    @Override
    public void init(NewsBean newsThreeImageBean, BaseViewHolder holder, Context context) {
        holder.setText(R.id.tv_news_title,newsThreeImageBean.getTopic());
        SimpleDraweeView iv1 = holder.getView(R.id.iv_img1);
        // getImageUrls() must hold at least three entries: with fewer, get(1) or get(2) throws
        // IndexOutOfBoundsException during binding. Any entries past the third are not shown.
        iv1.setImageURI(newsThreeImageBean.getImageUrls().get(0));
        SimpleDraweeView iv2 = holder.getView(R.id.iv_img2);
        iv2.setImageURI(newsThreeImageBean.getImageUrls().get(1));
        SimpleDraweeView iv3 = holder.getView(R.id.iv_img3);
        iv3.setImageURI(newsThreeImageBean.getImageUrls().get(2));
        holder.setText(R.id.tv_source,newsThreeImageBean.getSource());
        holder.getView(R.id.tv_time).setVisibility(View.GONE);
        LinearLayout llHaveTask = holder.getView(R.id.ll_red_bottom);
        // The anonymous listener reads the method parameters, so they must be effectively final; a
        // new listener replaces the old one on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsThreeImageBean.isWebContent()){
                    context.startActivity(WebHelperActivity.getIntent(context,
                            newsThreeImageBean.getUrl(), newsThreeImageBean.getTopic(),
                            (int) newsThreeImageBean.getId(),newsThreeImageBean.getFeed().getCoin()));
                    if (Constants.newsDetailActivity != null){
                        Constants.newsDetailActivity.finish();
                    }
                }else {
                    // Only the feed object is handed on, so the detail screen works from the feed
                    // and not from the wrapper item.
                    Intent intent = NewsDetailActivity.getIntent(context, newsThreeImageBean.getFeed());
                    context.startActivity(intent);
                }
            }
        });
    }
}
