/*
 * Binds a Sogou small-image feed ad into a list row, in the same way as the large variant but
 * logging each render. init registers a callback with the feeds manager's updateSogou and renders
 * only from it. render takes the ad from the manager and hides the container when there is none.
 * Otherwise it fills the title, click handler, first image and red-packet strip before reporting
 * the impression.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.sogou;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.sogou.SogouAdBean;
import com.sogou.feedads.api.AdData;

public class SogouSmallAdViewHolder extends BaseMultiViewHolder<SogouAdBean> {
    private static String TAG = "SmallAdViewHolder";
    private AdViewHolder adViewHolder = new AdViewHolder();

    @Override
    public void init(final SogouAdBean bean, final BaseViewHolder helper, final Context context) {
        Log.i(TAG, "initAd " + hashCode());
        bean.getFeedsManager().updateSogou(bean, ad -> {
            Log.i(TAG, "onGetAd");
            render(bean, helper, context);
        });
    }

    private void render(final SogouAdBean bean, final BaseViewHolder helper, Context context) {
        Log.i(TAG, "render");
        try {
            // The callback's own ad argument is ignored; the manager's current ad decides what is
            // shown.
            final AdData ad = bean.getFeedsManager().getSogouAd();

            // A null ad hides the whole container and leaves the row's inner views untouched.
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
            helper.itemView.setOnClickListener(v ->{
                ad.onAdClick(v.getContext());
                onAdClicked(v, bean.getFeed(), helper.getView(R.id.ll_red_bottom));
            });

            String[] imglist = ad.getImglist();
            // An empty image array throws here; the catch prints it, and the red-packet strip and
            // impression report are skipped.
            adViewHolder.mImage.setImageURI(imglist[0]);

            renderRedPackage(bean.getFeed(), helper.getView(R.id.ll_red_bottom));
            // Reported last, so it only happens after every earlier step has succeeded.
            ad.onAdImpression(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
