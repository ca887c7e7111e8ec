/*
 * Shows one EvviTra native feed ad in a list row. init asks the bean's feeds manager to update the
 * ad and hands it a callback. When the callback fires, render reads the manager's current ad. If
 * there is none, render hides the container. Otherwise it fills the title, description and
 * picture, draws the red-package strip, installs a click handler that reports to NativeManager and
 * then to onAdClicked, and reports exposure last. Any exception inside render is printed and
 * swallowed.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.evvitra;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.evvitra.ad.moudle.natives.NativeAdStatusChangeListener;
import cn.evvitra.ad.moudle.natives.NativeManager;
import cn.evvitra.ad.moudle.natives.model.NativeAdStateData;
import cn.evvitra.ad.moudle.natives.model.NativeFeeds;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.view.natives.NativeRelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.evvitra.EvviTraBean;

import java.util.List;

/**
 * Binds a EvviTra native feed ad into a list item. Nothing is drawn in init itself; render runs only
 * once the feeds manager calls back.
 */
public class EvviTraAdViewHolder extends BaseMultiViewHolder<EvviTraBean> {
   
    
    private static String TAG = "EvviTraAdViewHolder";
    
    /**
     * render reassigns every view field of this helper before using it, so the helper always
     * refers to the views of the row being bound.
     */
    private AdViewHolder adViewHolder = new SmallAdViewHelper();
    
    
    
    @Override
    public void init( EvviTraBean bean, BaseViewHolder holder, Context context) {
        Log.i(TAG, "initAd " + hashCode());
        
        // The callback ignores its argument; render rereads getEvviTraAd(), so it shows whatever ad
        // the manager holds when the callback fires.
        bean.getFeedsManager().updateEvviTra(bean, data -> {
            Log.i(TAG, "onGetAd");
            render(bean, holder);
        });
        
    }
    
    private void render(EvviTraBean adBean, BaseViewHolder helper) {
        Log.i(TAG, "render");
        try {
            NativeFeedsData data = adBean.getFeedsManager().getEvviTraAd();
            // An absent ad or an ad without a native payload hides the container and returns
            // before any listener is set or exposure is reported.
            if (data == null || data.getNativead() == null) {
                setVisibility(false, helper.getView(R.id.ad_container));
                return;
            }
            // The container is made visible again because an earlier render on the same views may
            // have hidden it.
            setVisibility(true, helper.getView(R.id.ad_container));
            adViewHolder.mTitle = helper.getView(R.id.tv_listitem_ad_title);
            adViewHolder.mSource = helper.getView(R.id.tv_listitem_ad_source);
            adViewHolder.mDescription = helper.getView(R.id.tv_listitem_ad_desc);
            adViewHolder.mImage = helper.getView(R.id.iv_listitem_image);
            adViewHolder.mStopButton = helper.getView(R.id.btn_listitem_stop);
            adViewHolder.mRemoveButton = helper.getView(R.id.btn_listitem_remove);
            // The red-package strip is drawn before the ad content, so it stays drawn even if a
            // later step throws into the catch below.
            renderRedPackage(adBean.getFeed(), helper.getView(R.id.ll_red_bottom));
            
            // the image URL, when present, replaces the icon URL
            List<NativeFeeds.IconBean> icon = ((NativeFeeds) data.getNativead()).getIcon();
            // Only the first list entry is used; a null or empty list leaves the URL empty and no
            // load is started.
            String iconUrl = "";
            if (icon != null && icon.size() > 0) {
                iconUrl = icon.get(0).getUrl();
            }
            if (!TextUtils.isEmpty(iconUrl)) {
                adViewHolder.mImage.setImageURI(iconUrl);
            }
            
            // Example: an ad with one icon and one image calls setImageURI twice, icon first, so
            // the view ends on the image; with no image entries the icon remains.
            List<NativeFeeds.ImgBean> imgUrl = ((NativeFeeds) data.getNativead()).getImg();
            String imgUrlStr = "";
            if (imgUrl != null && imgUrl.size() > 0) {
                imgUrlStr = imgUrl.get(0).getUrl();
            }
            if (!TextUtils.isEmpty(imgUrlStr)) {
                adViewHolder.mImage.setImageURI(imgUrlStr);
            }
            
            adViewHolder.mTitle.setText(data.getNativead().getTitle());
            adViewHolder.mDescription.setText(data.getNativead().getDesc());
            
            NativeRelativeLayout adLayout = helper.getView(R.id.rl);

            // The listener captures this render's data, so a click reports the ad that was bound;
            // the next render installs a new listener in its place.
            adLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status listener is empty, so this holder acts on the click only through
                    // onAdClicked below.
                    NativeManager.getInstance().onClick(helper.itemView.getContext(),
                            data, adLayout.getMonitorEvent(), new NativeAdStatusChangeListener() {
                        @Override
                        public void onAdStatusChange(NativeAdStateData nativeAdStateData) {

                        }
                    });
                    
                    onAdClicked(v, adBean.getFeed(), helper.getView(R.id.ll_red_bottom));
                }
            });
            
            //   广告监测上报接口,必须调用,详情见接入文档
            NativeManager.getInstance().onExposure(data);
        } catch (Exception e) {
            // Printed and dropped; if the error came before the exposure call, no exposure is
            // reported for this render.
            e.printStackTrace();
        }
    }
    
    
    private static class SmallAdViewHelper extends AdViewHolder {
        ImageView mSmallImage;
    }
}
