/*
 * Binds one single-image news item into a list row and sends a tap either to an in-app web page or
 * to the native detail screen. The title is the item's topic, the image URL goes to a Fresco view,
 * the source is shown, and the time and red-packet rows are hidden. On tap, web content opens
 * WebHelperActivity and then finishes any detail screen held in Constants; other content opens
 * NewsDetailActivity with the item's feed.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.ui.activity.news.NewsDetailActivity;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsBean;

public class NewsOneImageHolder extends BaseMultiViewHolder<NewsBean> {


    @Override
    public void init(NewsBean newsBean, BaseViewHolder holder, Context context) {
        holder.setText(R.id.tv_news_title,newsBean.getTopic());
        SimpleDraweeView ivNewsImg = holder.getView(R.id.iv_news_img);
        ivNewsImg.setImageURI(newsBean.getImageUrl());
        holder.setText(R.id.tv_source,newsBean.getSource());
        holder.getView(R.id.tv_time).setVisibility(View.GONE);
        if (newsBean.getHas_redbag() == 0){
            holder.getView(R.id.ll_red_bottom).setVisibility(View.GONE);
        }else {
            //临时 暂无红包
            holder.getView(R.id.ll_red_bottom).setVisibility(View.GONE);
        }
        // The lambda captures this call's newsBean and context, and each bind replaces the
        // listener, so a recycled row always acts on the item it currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (newsBean.isWebContent()){
                // Web content still reads getFeed() for the coin value, so the feed must be
                // non-null on this branch too; the id is cast to int before it goes into the
                // intent.
                context.startActivity(WebHelperActivity.getIntent(context,
                        newsBean.getUrl(), newsBean.getTopic(),
                        (int) newsBean.getId(),newsBean.getFeed().getCoin()));
                // The detail screen is reached through a static field shared across screens, so it
                // may belong to another item; finishing it keeps it from staying under the new web
                // page.
                if (Constants.newsDetailActivity != null){
                    Constants.newsDetailActivity.finish();
                }
            }else {
                context.startActivity(NewsDetailActivity.getIntent(context,newsBean.getFeed()));
            }
        });
    }
}
