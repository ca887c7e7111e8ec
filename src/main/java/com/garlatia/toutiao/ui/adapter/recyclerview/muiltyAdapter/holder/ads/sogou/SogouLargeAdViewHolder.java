/*
 * Binds a Sogou single large-image feed ad into a list row, following the same flow as the
 * three-image variant. Rendering happens only in the callback given to the feeds manager's
 * updateSogou, and the ad is re-read from the manager there. A missing ad hides the container;
 * otherwise the title, click handler, first image and red-packet strip are set, and the impression
 * is reported last.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.sogou;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.sogou.SogouAdBean;
import com.sogou.feedads.api.AdData;

public class SogouLargeAdViewHolder extends BaseMultiViewHolder<SogouAdBean> {
    private static String TAG = "LargeAdViewHolder";
    /**
     * View references are refreshed on each render, so one instance always points at the row it
     * was last bound to.
     */
    private AdViewHolder adViewHolder = new AdViewHolder();

    @Override
    public void init(final SogouAdBean bean, final BaseViewHolder helper, final Context context) {
        Log.i(TAG, "initAd " + hashCode());
        bean.getFeedsManager().updateSogou(bean, ad -> {
            Log.i(TAG, "onGetAd");
            render(bean, helper, context);
        });
    }

    private void render(SogouAdBean bean, BaseViewHolder helper, Context context) {
        try {
            // Reads the current ad from the manager; the value passed to the callback is not used.
            final AdData ad = bean.getFeedsManager().getSogouAd();
            if (ad == null) {
                setVisibility(false, helper.getView(R.id.ad_container));
                return;
            }
            setVisibility(true, helper.getView(R.id.ad_container));

                adViewHolder.mTitle = helper.getView(R.id.tv_listitem_ad_title);
                adViewHolder.mSource = helper.getView(R.id.tv_listitem_ad_source);
                adViewHolder.mDescription = helper.getView(R.id.tv_listitem_ad_desc);
                adViewHolder.mImage = helper.getView(R.id.iv_listitem_image);
                adViewHolder.mIcon = helper.getView(R.id.iv_listitem_icon);
                adViewHolder.mStopButton = helper.getView(R.id.btn_listitem_stop);
                adViewHolder.mRemoveButton = helper.getView(R.id.btn_listitem_remove);

            adViewHolder.mTitle.setText(ad.getTitle());

            String[] imglist = ad.getImglist();

            helper.itemView.setOnClickListener(v ->{
                ad.onAdClick(v.getContext());
                onAdClicked(v, bean.getFeed(), helper.getView(R.id.ll_red_bottom));
            });

            // Only index 0 is read. An empty array throws, the catch prints it, and the impression
            // is not reported.
            adViewHolder.mImage.setImageURI(imglist[0]);

            //渲染红包
            renderRedPackage(bean.getFeed(), helper.getView(R.id.ll_red_bottom));
            ad.onAdImpression(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
