/*
 * Builds the video list adapter, pairing a video item holder and several ad holders with layouts
 * and registering them with the base adapter. The id argument only picks which layout the video
 * holder inflates, and the ad pairs are the same for every id. Unlike the news adapter, it adds
 * large ad holders for EvviTra and Sogou.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyAdapter;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.MuiltyBean;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.sogou.SogouLargeAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.sogou.SogouSmallAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt.GroupAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt.LargeAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt.SmallAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.evvitra.EvviTraAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.evvitra.EvviTraLargeAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.ym.YmSmallAdViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.video.VideoListBeanHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseMuiltyAdapter {

  public VideoListAdapter(List<MultiItemEntity> data, String id) {
    super(data);
    List<MuiltyBean> mList = new ArrayList<>();
    // The constant is compared first, so a null id does no harm and falls to the detail layout.
    // For example, "max" gives item_new_vedio_layout, while "123" or null gives
    // item_new_vedio_detail_layout.
    if ("max".equals(id)) {
      mList.add(new MuiltyBean(new VideoListBeanHolder(), R.layout.item_new_vedio_layout));
    } else {
      mList.add(new MuiltyBean(new VideoListBeanHolder(), R.layout.item_new_vedio_detail_layout));
    }
    mList.add(new MuiltyBean(new EvviTraLargeAdViewHolder(), R.layout.listitem_ad_large_pic_v_evvitra));
    mList.add(new MuiltyBean(new EvviTraAdViewHolder(), R.layout.listitem_ad_small_pic_left_evvitra));
    mList.add(new MuiltyBean(new SmallAdViewHolder(), R.layout.listitem_ad_small_pic_v));
    mList.add(new MuiltyBean(new LargeAdViewHolder(), R.layout.listitem_ad_large_pic_v));
    mList.add(new MuiltyBean(new GroupAdViewHolder(), R.layout.listitem_ad_group_pic_v));
    mList.add(new MuiltyBean(new SogouLargeAdViewHolder(), R.layout.listitem_ad_large_pic_v));
    mList.add(new MuiltyBean(new SogouSmallAdViewHolder(), R.layout.listitem_ad_small_pic_v));
    // The Ym holder keeps the plain small-pic layout, not the _v variant used by the other small
    // ad holders.
    mList.add(new MuiltyBean(new YmSmallAdViewHolder(), R.layout.listitem_ad_small_pic));
    register(mList);
  }
}
