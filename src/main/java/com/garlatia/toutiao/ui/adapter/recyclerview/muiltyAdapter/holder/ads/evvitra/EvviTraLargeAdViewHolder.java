/*
 * Renders an EvviTra native feed ad with a large picture in a list row. init requests an update
 * from the bean's feeds manager. The callback discards the ad it receives and calls render, which
 * rereads the manager's current ad. With no ad, render hides R.id.rl. Otherwise it binds the
 * title, description and large picture, draws the red-package strip, sets a click handler that
 * reports to NativeManager and onAdClicked, and reports exposure last. Exceptions in render are
 * printed and swallowed.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.evvitra;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.evvitra.ad.moudle.natives.NativeAdStatusChangeListener;
import cn.evvitra.ad.moudle.natives.NativeManager;
import cn.evvitra.ad.moudle.natives.model.NativeAdStateData;
import cn.evvitra.ad.moudle.natives.model.NativeFeeds;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.view.natives.NativeRelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.evvitra.EvviTraBean;

import java.util.List;

/**
 * Large-image variant of the EvviTra feed ad. It hides and shows the same layout that receives the
 * clicks.
 */
public class EvviTraLargeAdViewHolder extends BaseMultiViewHolder<EvviTraBean> {
    
    
    private static String TAG = "EvviTraLargeAdViewHolder";
    
    /**
     * Declared as LargeAdViewHelper rather than the base type, so mLargeImage can be assigned
     * without a cast.
     */
    private LargeAdViewHelper adViewHolder = new LargeAdViewHelper();
    
    
    @Override
    public void init(EvviTraBean bean, BaseViewHolder holder, Context context) {
        Log.i(TAG, "initAd " + hashCode());
        
        bean.getFeedsManager().updateEvviTra(bean, data -> {
            Log.i(TAG, "onGetAd");
            render(bean, holder, context);
        });
    }
    
    private void render(EvviTraBean adBean, BaseViewHolder helper, Context context) {
        Log.i(TAG, "render");
        try {
            NativeFeedsData data = adBean.getFeedsManager().getEvviTraAd();
            // A null ad or payload hides the row's ad layout and returns before the click listener
            // or the exposure report is touched.
            if (data == null || data.getNativead() == null) {
                setVisibility(false, helper.getView(R.id.rl));
                return;
            }
            // The layout is shown again because an earlier empty result on these recycled views
            // may have hidden it.
            setVisibility(true, helper.getView(R.id.rl));
            adViewHolder.mTitle = helper.getView(R.id.tv_listitem_ad_title);
            adViewHolder.mSource = helper.getView(R.id.tv_listitem_ad_source);
            adViewHolder.mDescription = helper.getView(R.id.tv_listitem_ad_desc);
            adViewHolder.mLargeImage = helper.getView(R.id.iv_listitem_image);
            adViewHolder.mIcon = helper.getView(R.id.iv_listitem_icon);
            adViewHolder.mStopButton = helper.getView(R.id.btn_listitem_stop);
            adViewHolder.mRemoveButton = helper.getView(R.id.btn_listitem_remove);
            renderRedPackage(adBean.getFeed(), helper.getView(R.id.ll_red_bottom));
            
            // the image URL, when present, replaces the icon URL
            List<NativeFeeds.IconBean> icon = ((NativeFeeds) data.getNativead()).getIcon();
            String iconUrl = "";
            // The first icon entry is used; a null or empty list leaves iconUrl empty, so the
            // isEmpty check skips the load.
            if (icon != null && icon.size() > 0) {
                iconUrl = icon.get(0).getUrl();
            }
            if (!TextUtils.isEmpty(iconUrl)) {
                adViewHolder.mLargeImage.setImageURI(iconUrl);
            }
            
            List<NativeFeeds.ImgBean> imgUrl = ((NativeFeeds) data.getNativead()).getImg();
            String imgUrlStr = "";
            // Example: with one icon and one image entry the view first loads the icon URL, then
            // the image URL overwrites it; with an empty image list the icon stays.
            if (imgUrl != null && imgUrl.size() > 0) {
                imgUrlStr = imgUrl.get(0).getUrl();
            }
            if (!TextUtils.isEmpty(imgUrlStr)) {
                adViewHolder.mLargeImage.setImageURI(imgUrlStr);
            }
            
            adViewHolder.mTitle.setText(data.getNativead().getTitle());
            adViewHolder.mDescription.setText(data.getNativead().getDesc());
            
            NativeRelativeLayout adLayout = helper.getView(R.id.rl);
            // The click listener is set on the same layout that was just shown, and each render
            // replaces the previous listener.
            adLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reports the data captured at this render, together with the
                    // layout's monitor event and the row view's context.
                    NativeManager.getInstance().onClick(helper.itemView.getContext(),
                            data, adLayout.getMonitorEvent(), new NativeAdStatusChangeListener() {
                        @Override
                        public void onAdStatusChange(NativeAdStateData nativeAdStateData) {
                            
                        }
                    });
                    
                    // onAdClicked runs after the SDK click report, with the feed and red-package
                    // strip of this row.
                    onAdClicked(v, adBean.getFeed(), helper.getView(R.id.ll_red_bottom));
                }
            });
            
            //   广告监测上报接口,必须调用,详情见接入文档
            NativeManager.getInstance().onExposure(data);
            
            
        } catch (Exception e) {
            // Errors are printed and dropped; an error before the exposure call means no exposure
            // is reported for this render.
            e.printStackTrace();
        }
        
    }
    
    
    private static class LargeAdViewHelper extends AdViewHolder {
        SimpleDraweeView mLargeImage;
    }
    
   
}
