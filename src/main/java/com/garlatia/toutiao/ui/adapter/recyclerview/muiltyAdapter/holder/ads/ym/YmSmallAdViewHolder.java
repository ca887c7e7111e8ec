/*
 * Shows one native ad from NativeAdUtil in a list row. init asks the bean's feeds manager for an
 * ad through an OnAdListener, and the listener passes the delivered item straight to render.
 * render hides the container for a null item. Otherwise it binds the title and picture and records
 * touch positions with a touch listener. On click it reports the ad id, the last touch point and
 * the item size to NativeAdUtil, then calls onAdClicked. The show report comes last, and errors in
 * both init and render are printed and swallowed.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.ads.ym;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ad.FeedsAdManager;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base.BaseMultiViewHolder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.ads.ym.YmAdBean;
import com.fenneLin.views.NativeAdUtil;

public class YmSmallAdViewHolder extends BaseMultiViewHolder<YmAdBean> {
    
    
    private static String TAG = "SmallAdViewHolder";
    // last touch position inside the item, reported with the click
    private Point      iTouchPoint;
    /**
     * render reassigns the helper's view fields on every call, so they always refer to the row
     * being bound.
     */
    private AdViewHolder adViewHolder = new AdViewHolder();
    
    
    public YmSmallAdViewHolder() {
        // A new Point starts at (0, 0), so a click that arrives with no touch recorded reports the
        // top-left corner.
        this.iTouchPoint = new Point();
    }
    
    @Override
    public void init( YmAdBean bean, BaseViewHolder helper, Context context) {
        Log.i(TAG, "initAd " + hashCode());
        
        // This try only covers exceptions thrown while updateYm is being called; render has its
        // own catch for work done in the callback.
        try {
            bean.getFeedsManager().updateYm(bean, new FeedsAdManager.OnAdListener<NativeAdUtil.MNativeAdItem>() {
                @Override
                public void onGetAd(NativeAdUtil.MNativeAdItem data) {
                    Log.i(TAG, "onGetAd");
                    render(data, bean, helper, context);
                }
                
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void render(NativeAdUtil.MNativeAdItem ad, YmAdBean adBean, BaseViewHolder helper, Context context) {
        Log.i(TAG, "render");
        try {
            // A null item hides the container and returns before listeners are set or the show is
            // reported.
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
            adViewHolder.mTitle.setText(ad.getAdTitle());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click uses the feeds manager's activity rather than the context passed
                    // to init, and the coordinates of the most recent touch.
                    NativeAdUtil.getsInstance().click(adBean.getFeedsManager().getActivity(),
                            ad.getAdId(),
                            iTouchPoint.x,
                            iTouchPoint.y,
                            helper.itemView.getWidth(),
                            helper.itemView.getHeight()
                    );
                    
                    onAdClicked(v, adBean.getFeed(), helper.getView(R.id.ll_red_bottom));
                }
            });
            helper.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The float-to-int cast truncates, for example a touch at (120.7, 45.3) is
                    // stored as (120, 45). Returning false leaves the event unconsumed, so the
                    // click listener still fires.
                    iTouchPoint.set((int) event.getX(), (int) event.getY());
                    return false;
                }
            });
    
    
            // Loaded without an empty check, unlike the EvviTra holders.
            adViewHolder.mImage.setImageURI(ad.getAdPic());
            // The red-package strip is drawn after the picture, so an exception from the image
            // load skips it.
            renderRedPackage(adBean.getFeed(), helper.getView(R.id.ll_red_bottom));
            
            // The show is reported only after every earlier step succeeded; an exception before
            // this line leaves the ad unreported.
            NativeAdUtil.getsInstance().show(ad.getAdId());
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
}
