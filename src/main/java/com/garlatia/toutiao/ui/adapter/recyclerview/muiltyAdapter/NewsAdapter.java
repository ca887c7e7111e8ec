/*
 * Builds the news list adapter by pairing each item holder with the layout it inflates, then
 * handing the whole set to the base adapter's register. The set mixes the video item, one- and
 * three-image news items, and ad holders from several ad sources. To support a new item kind, add
 * one more MuiltyBean pair before register is called.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyAdapter;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.MuiltyBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.sogou.SogouGroupAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.sogou.SogouSmallAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt.GroupAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt.LargeAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt.SmallAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.evvitra.EvviTraAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.ym.YmSmallAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsOneImageHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsThreeImageHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.video.VideoListBeanHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 新闻列表适配器
 */
public class NewsAdapter extends BaseMuiltyAdapter {

  public NewsAdapter(List<MultiItemEntity> data) {
    super(data);
    // The pairs are collected locally and registered in one call at the end, so every pair must be
    // added before register.
    List<MuiltyBean> mList = new ArrayList<>();
    mList.add(new MuiltyBean(new VideoListBeanHolder(), R.layout.item_vedio_layout_in_news));
    mList.add(new MuiltyBean(new NewsOneImageHolder(), R.layout.item_home_img_one));
    mList.add(new MuiltyBean(new NewsThreeImageHolder(), R.layout.item_home_img_three));
    mList.add(new MuiltyBean(new EvviTraAdViewHolder(), R.layout.listitem_ad_small_pic_right_evvitra));
    mList.add(new MuiltyBean(new SmallAdViewHolder(), R.layout.listitem_ad_small_pic));
    mList.add(new MuiltyBean(new LargeAdViewHolder(), R.layout.listitem_ad_large_pic));
    mList.add(new MuiltyBean(new GroupAdViewHolder(), R.layout.listitem_ad_group_pic));

    // This line and the next two reuse layouts already paired above. Two holders can share one
    // layout file and differ only in how they bind it.
    mList.add(new MuiltyBean(new SogouGroupAdViewHolder(), R.layout.listitem_ad_group_pic));
    mList.add(new MuiltyBean(new SogouSmallAdViewHolder(), R.layout.listitem_ad_small_pic));

    mList.add(new MuiltyBean(new YmSmallAdViewHolder(), R.layout.listitem_ad_small_pic));
    register(mList);
  }

  public void destroy() {

  }
}
