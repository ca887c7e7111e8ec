/*
 * Binds a single large-image TT feed ad into a list row. init renders immediately from the feeds
 * manager's current ad, and renders again when the callback given to updateTTAd fires. render
 * hides the container when there is no ad. Otherwise it refreshes the view references, hands
 * shared binding to bindData, loads the first image if it is valid, and draws the red-packet
 * strip.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.tt.TTAdBean;

public class LargeAdViewHolder extends BaseMultiViewHolder<TTAdBean> {
    private static String TAG = "LargeAdViewHolder";
    private AdViewHolder adViewHolder = new AdViewHolder();

    @Override
    public void init(final TTAdBean bean, final BaseViewHolder helper, final Context context) {
        Log.i(TAG, "initAd " + hashCode());
        render(bean, helper, context);
        bean.getFeedsManager().updateTTAd(bean, ad -> {
            Log.i(TAG, "onGetAd");
            render(bean, helper, context);
        });
    }

    private void render(TTAdBean bean, BaseViewHolder helper, Context context) {
        try {
            // Both render passes read the ad from the manager, so the second pass shows whatever
            // the update left there.
            TTFeedAd ttAd = bean.getFeedsManager().getTTAd();
            if (ttAd == null) {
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

            bindData(context, helper.itemView, adViewHolder, ttAd, bean.getFeed());
            // Only the first entry is used. A null or empty list, a null image or an invalid image
            // leaves the image view unchanged.
            if (ttAd.getImageList() != null && !ttAd.getImageList().isEmpty()) {
                com.bytedance.sdk.openadsdk.TTImage image = ttAd.getImageList().get(0);
                if (image != null && image.isValid()) {
                    adViewHolder.mImage.setImageURI(image.getImageUrl());
                }
            }

            renderRedPackage(bean.getFeed(), helper.getView(R.id.ll_red_bottom));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
