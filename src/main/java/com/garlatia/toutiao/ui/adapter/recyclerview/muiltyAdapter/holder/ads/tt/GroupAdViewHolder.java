/*
 * Binds a three-image feed ad from the TT SDK into a list row. Unlike the Sogou holders, init
 * renders at once with whatever ad the feeds manager already holds. It then asks the manager to
 * update and renders again from the callback, so one bind may draw the row twice. render hides the
 * container when the manager has no ad; otherwise it binds shared fields through bindData and sets
 * up to three images and the red-packet strip.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.tt.TTAdBean;

public class GroupAdViewHolder extends BaseMultiViewHolder<TTAdBean> {
    private static String TAG = "GroupAdViewHolder";
    private AdViewHolder adViewHolder = new AdViewHolder();

    @Override
    public void init(TTAdBean bean, BaseViewHolder helper, Context context) {
        Log.i(TAG, "initAd " + hashCode());
        // First pass: shows the cached ad, or hides the row, before the update callback runs.
        render(bean, helper, context);
        bean.getFeedsManager().updateTTAd(bean, ad -> {
            Log.i(TAG, "onGetAd");
            render(bean, helper, context);
        });
    }

    private void render(TTAdBean bean, BaseViewHolder helper, Context context) {
        try {
            TTFeedAd ttAd = bean.getFeedsManager().getTTAd();
            if (ttAd == null) {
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
            // The base class does the shared binding and receives the row's item view, the
            // refreshed view references and the feed.
            bindData(context, helper.itemView, adViewHolder, ttAd, bean.getFeed());
            // Images are set only when the list has at least three entries. With fewer, none are
            // set, and the three image views keep whatever they showed before.
            if (ttAd.getImageList() != null && ttAd.getImageList().size() >= 3) {
                com.bytedance.sdk.openadsdk.TTImage img1 = ttAd.getImageList().get(0);
                com.bytedance.sdk.openadsdk.TTImage img2 = ttAd.getImageList().get(1);
                com.bytedance.sdk.openadsdk.TTImage img3 = ttAd.getImageList().get(2);
                // Each image is checked on its own, so an invalid second image still lets the
                // first and third load.
                if (img1 != null && img1.isValid()) {
                    adViewHolder.mGroupImage1.setImageURI(img1.getImageUrl());
                }
                if (img2 != null && img2.isValid()) {
                    adViewHolder.mGroupImage2.setImageURI(img2.getImageUrl());
                }
                if (img3 != null && img3.isValid()) {
                    adViewHolder.mGroupImage3.setImageURI(img3.getImageUrl());
                }
            }

            renderRedPackage(bean.getFeed(), helper.getView(R.id.ll_red_bottom));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
