/*
 * Binds a small-image TT feed ad into a list row; the flow matches the large variant apart from a
 * log line per render. init draws once from the feeds manager's current ad, then asks updateTTAd
 * for a new one and redraws from its callback. Each render either hides the container when there
 * is no ad, or refreshes the view references, calls bindData, loads the first valid image and
 * draws the red-packet strip.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.tt;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.tt.TTAdBean;

public class SmallAdViewHolder extends BaseMultiViewHolder<TTAdBean> {
    private static String TAG = "SmallAdViewHolder";
    /**
     * Holds view references that render reassigns from the current row every time.
     */
    private AdViewHolder adViewHolder = new AdViewHolder();

    @Override
    public void init(final TTAdBean bean, final BaseViewHolder helper, final Context context) {
        Log.i(TAG, "initAd " + hashCode());
        // Drawing before the update call means a cached ad appears without waiting for the
        // callback.
        render(bean, helper, context);
        bean.getFeedsManager().updateTTAd(bean, ad -> {
            Log.i(TAG, "onGetAd");
            render(bean, helper, context);
        });
    }

    private void render(TTAdBean bean, BaseViewHolder helper, Context context) {
        Log.i(TAG, "render");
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
                adViewHolder.mImage = helper.getView(R.id.iv_listitem_image);
                adViewHolder.mIcon = helper.getView(R.id.iv_listitem_icon);
                adViewHolder.mStopButton = helper.getView(R.id.btn_listitem_stop);
                adViewHolder.mRemoveButton = helper.getView(R.id.btn_listitem_remove);

            bindData(context, helper.itemView, adViewHolder, ttAd, bean.getFeed());

            // A missing, empty or invalid first image leaves the image view as it was; no later
            // image is tried.
            if (ttAd.getImageList() != null && !ttAd.getImageList().isEmpty()) {
                com.bytedance.sdk.openadsdk.TTImage image = ttAd.getImageList().get(0);
                if (image != null && image.isValid()) {
                    adViewHolder.mImage.setImageURI(image.getImageUrl());
                }
            }
            // Runs even when no image was loaded, since the image checks above do not throw.
            renderRedPackage(bean.getFeed(), helper.getView(R.id.ll_red_bottom));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
