/*
 * Base for multi-type list item holders: subclasses fill an item in init, and shared helpers bind
 * a feed ad and pay its coin reward. bindData registers the item view with the ad SDK and routes
 * ad clicks to onAdClicked. onAdClicked asks the server to grant the feed's coin once per ad id.
 * renderRedPackage reads the same ConfigReplyData state, so the badge shows only for ads that
 * still pay.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.callback.ImageOptions;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.data.ConfigReplyData;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskGrant;
import com.garlatia.toutiao.utils.ShowRedUtils;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.GrantReply;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiViewHolder<T> {
    private String TAG = "BaseMultiViewHolder";
    public abstract void init(T item, BaseViewHolder helper, Context mContext);

    /**
     * convertView must be a ViewGroup, since the SDK call casts it.
     */
    public void bindData(final Context context, final View convertView, AdViewHolder adViewHolder, TTFeedAd bean, final Feed item) {
        //可以被点击的view, 也可以把convertView放进去意味item可被点击
        List<View> clickViews = new ArrayList<>();
        // Adding the whole item makes a tap anywhere on it count as an ad click. The creative list
        // stays empty.
        clickViews.add(convertView);
        //触发创意广告的view,点击下载或拨打电话
        List<View> creativeViews = new ArrayList<>();
        //convertView必须使用ViewGroup。
        bean.registerViewForInteraction((ViewGroup) convertView, clickViews, creativeViews, new TTFeedAd.AdInteractionListener() {
            /**
             * 广告创意点击回调
             *
             * @param view 触发的View
             * @param ad   触发的广告
             */
            @Override
            public void onAdCreativeClick(View view, TTFeedAd ad) {
            }

            /**
             * 广告出现回调
             *
             * @param ad 出现的广告
             */
            @Override
            public void onAdShow(TTFeedAd ad) {
            }

            /**
             * 广告点击回调
             *
             * @param view 触发的View
             * @param ad   触发的广告
             */
            @Override
            public void onAdClicked(View view, TTFeedAd ad) {
                if (ad != null) {
                    // The badge is looked up in the item view at click time, so the layout must
                    // contain ll_red_bottom.
                    BaseMultiViewHolder.this.onAdClicked(view,item,convertView.findViewById(R.id.ll_red_bottom));
                }
            }
        });
        adViewHolder.mTitle.setText(bean.getTitle());
        adViewHolder.mDescription.setText(bean.getDescription());
        // A null source falls back to a fixed label, so the view does not keep text from a
        // recycled item.
        String source = (bean.getSource() == null) ? "广告来源" : bean.getSource();
        adViewHolder.mSource.setText(source);
        TTImage icon = bean.getIcon();
        if (icon != null && icon.isValid()) {
           ImageOptions options = new ImageOptions();

        }

    }

    protected void onAdClicked(View view, Feed feed, View redView ) {
        Log.i(TAG,"onAdClicked");

        // Only feeds with a positive coin value pay out, and only to a logged-in user.
        if(feed.getCoin()>0 && MyApplication.Companion.getInstance().isLogin()) {
            final ConfigReplyData instance = ConfigReplyData.getInstance();
            int rednum = instance.getRednum();
            // A recorded ad id or a zero red count ends here. Otherwise the id is recorded before
            // the grant is sent, so a second click during a pending request is also stopped.
            if(instance.containAdId(feed.getAd().getId()) || rednum==0){
                Log.i(TAG,"---isNoContanins-- "+feed.getAd().getId());
                return;
            }else {
                instance.addAdId(feed.getAd().getId());
            }
            Log.i(TAG, "onAdClicked grant");
            new TaskGrant().grant(feed.getAd().getId(), Constants.ISAD, feed.getCoin(), new CallBack<GrantReply>() {
                @Override
                public void response(GrantReply reply) {
                    // Only a positive granted coin hides the badge, flags a refresh and shows the
                    // popup; for example, a reply of 20 shows 20.
                    if (reply == null) return;
                    Log.i(TAG, "onAdClicked grant coin " + reply.getCoin());
                    if (reply.getCoin() > 0) {
                        int coin = reply.getCoin();
                        redView.setVisibility(View.GONE);
                        MyApplication.Companion.setRefresh(true);
                        ShowRedUtils.INSTANCE.show(redView.getContext(), coin);
                    }
                }
            });
        }
    }

    protected void renderRedPackage(Feed feed, View view) {
        int rednum = ConfigReplyData.getInstance().getRednum();
        // For example, rednum 3, coin 10 and an unseen id give VISIBLE. After onAdClicked records
        // the id, a rebind gives GONE.
        if(rednum>0 && feed.getCoin()>0 && !ConfigReplyData.getInstance().containAdId(feed.getAd().getId())){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    public void setVisibility(boolean isVisibility, View adContainer) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) adContainer.getLayoutParams();
        if (isVisibility) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            adContainer.setVisibility(View.VISIBLE);
        } else {
            // Zero size together with GONE makes the item take no room in the list.
            adContainer.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        adContainer.setLayoutParams(layoutParams);
    }

    /**
     * Holds an ad item's views; bindData writes only the title, description and source.
     */
    public static class AdViewHolder {
        //大小图,组图
        public SimpleDraweeView mImage;

        //三小图
        public SimpleDraweeView mGroupImage1;
        public SimpleDraweeView mGroupImage2;
        public SimpleDraweeView mGroupImage3;

        public TextView mTitle;
        public TextView mDescription;
        public Button mCreativeButton;
        public Button mStopButton;
        public Button mRemoveButton;
        public ImageView mIcon;
        public TextView mSource;
        public ViewGroup mContainer;
    }
}
