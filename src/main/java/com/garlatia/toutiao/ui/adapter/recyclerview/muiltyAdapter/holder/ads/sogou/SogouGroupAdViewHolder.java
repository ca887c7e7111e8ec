/*
 * Binds a Sogou three-image feed ad into a list row. init asks the bean's feeds manager to update
 * the Sogou ad and renders only from the callback it passes. render then reads the ad back from
 * the manager rather than from the callback argument. The row is hidden when no ad is present;
 * otherwise the title, three images, click handling and red-packet strip are filled in before the
 * impression is reported.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.sogou;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.sogou.SogouAdBean;
import com.sogou.feedads.api.AdData;

public class SogouGroupAdViewHolder extends BaseMultiViewHolder<SogouAdBean> {
    private static String TAG = "GroupAdViewHolder";
    /**
     * Reused across renders; each render reassigns every view reference from the current row
     * before use.
     */
    private AdViewHolder adViewHolder = new AdViewHolder();

    @Override
    public void init(final SogouAdBean adBean, final BaseViewHolder helper, final Context context) {
        adBean.getFeedsManager().updateSogou(adBean, ad -> {
            Log.i(TAG, "onGetAd");
            render(adBean, helper, context);
        });
    }

    private void render(final SogouAdBean adBean, final BaseViewHolder helper, Context context) {
        try {
            final AdData ad = adBean.getFeedsManager().getSogouAd();
            if (ad == null) {
                setVisibility(false, helper.getView(R.id.ad_container));
                return;
            }
            setVisibility(true, helper.getView(R.id.ad_container));

                adViewHolder.mTitle = helper.getView(R.id.tv_listitem_ad_title);
                adViewHolder.mSource = helper.getView(R.id.tv_listitem_ad_source);
                adViewHolder.mDescription = helper.getView(R.id.tv_listitem_ad_desc);
                adViewHolder.mGroupImage1 = helper.getView(R.id.iv_listitem_image1);
                adViewHolder.mGroupImage2 = helper.getView(R.id.iv_listitem_image2);
                adViewHolder.mGroupImage3 = helper.getView(R.id.iv_listitem_image3);
                adViewHolder.mIcon = helper.getView(R.id.iv_listitem_icon);
                adViewHolder.mStopButton = helper.getView(R.id.btn_listitem_stop);
                adViewHolder.mRemoveButton = helper.getView(R.id.btn_listitem_remove);

            helper.itemView.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the click to the ad first, then to the shared click handling, which
                    // also receives this row's red-packet strip.
                    ad.onAdClick(v.getContext());
                    onAdClicked(v, adBean.getFeed(), helper.getView(R.id.ll_red_bottom));

                }
            });

            adViewHolder.mTitle.setText(ad.getTitle());

            // The next three lines index 0 to 2 without a length check. A shorter array throws,
            // the catch below prints it, and the red-packet strip and impression report are
            // skipped.
            String[] imglist = ad.getImglist();

            adViewHolder.mGroupImage1.setImageURI(imglist[0]);
            adViewHolder.mGroupImage2.setImageURI(imglist[1]);
            adViewHolder.mGroupImage3.setImageURI(imglist[2]);

            renderRedPackage(adBean.getFeed(), helper.getView(R.id.ll_red_bottom));

            ad.onAdImpression(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
