/*
 * A FrameLayout that hosts the app's banner ad. It builds a list of provider-specific banner ads,
 * hands it to an AdRequest, and shows whichever view an ad delivers. init and onStart post
 * refreshAdRunnable, which rebuilds the list from AdManager's App/Banner config, calls
 * requestFirstAd and hides the container; onStop cancels a refresh that is still pending. The view
 * itself is the listener of each banner ad: onGetView swaps in the new child, and onShow makes the
 * container visible and notifies OnViewListener. onDestroy cancels the runnable and destroys a GDT
 * express view if one is held.
 */
package ad.placement.portraitbanner;

import ad.common.AdEvent;
import ad.common.AdParams;
import ad.common.AdRequest;
import ad.placement.banner.BannerAdParams;
import ad.protocol.AdBeanX;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.garlatia.toutiao.ad.AdManager;
import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.AdProvider;
import com.calrivex.sdk.rpc.AdType;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;

public class BannerAdView extends FrameLayout implements BasePortraitBannerAd.OnBannerAdListener {
    private static final String TAG = "LehooAdBannerView";
    private Context mContext;
    /**
     * One AdRequest is reused; each refresh replaces its event list before asking for the first
     * ad.
     */
    private AdRequest mAdRequest = new AdRequest();
    private View mView;

    public BannerAdView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void init() {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Removing before posting keeps at most one refresh pending, however often init or onStart
        // is called.
        removeCallbacks(refreshAdRunnable);
        post(refreshAdRunnable);
        // The container stays hidden until a banner ad calls onShow.
        setVisibility(GONE);
    }

    private Runnable refreshAdRunnable = new Runnable() {
        @Override
        public void run() {
            mAdRequest.setAdEvents(fillPlayBannerAdEvents());
            mAdRequest.requestFirstAd();
            // Each refresh hides the container again; it becomes visible only through onShow.
            setVisibility(GONE);
        }
    };

    /**
     * Builds at most one event. A null provider gives an empty list, and provider types other than
     * Baidu, Gdt and Jrtt add nothing. Baidu and Gdt get placement type 4, while Jrtt keeps the
     * default type.
     */
    private ArrayList<AdEvent> fillPlayBannerAdEvents() {
        Ad ad;
        ArrayList<AdEvent> mAdEvents = new ArrayList<>();
        ad = AdManager.get().getAd(AdPageType.App, AdType.Banner);
        AdProvider provider = AdManager.get().getProvider(ad);
        if (provider != null) {
            BannerAdParams bannerAdParams = new BannerAdParams();
            bannerAdParams.setAd(ad, provider);
            switch (provider.getType()) {
                case Baidu:
                    Log.i("yian", "banner baidu");
                    bannerAdParams.setPlacementType(4);
                    mAdEvents.add(new BaiduPortraitBannerAd(mContext, bannerAdParams, this));
                    break;
                case Gdt:
                    Log.i("yian", "banner gdt");
                    bannerAdParams.setPlacementType(4);
                    mAdEvents.add(new GDTPortraitBannerAd(mContext, bannerAdParams, this));
                    break;
                case Jrtt:
                    Log.i("yian", "banner tt");
                    mAdEvents.add(new TTPortraitBannerAd(mContext, bannerAdParams, this));
                    break;
            }
        }
        return mAdEvents;
    }

    /**
     * Builds one event per non-null unit, in unit order. A custom unit is added only when its
     * custom bean is a picture. Other units are matched by provider id to GDT, Baidu, TT or SSP,
     * and unmatched providers are skipped.
     */
    private ArrayList<AdEvent> fillPlayBannerAdEvents(AdBeanX.ConfigsBean.AdBean adBean) {
        AdParams params;

        ArrayList<AdEvent> mAdEvents = new ArrayList<>();
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : adBean.getUnits()) {
            if (unitsBean == null) {
                continue;
            }

            params = new AdParams()
                    .setUnitsBean(unitsBean).setPage("player")
                    .setType("banner").setAdId(adBean.getId());

            if (unitsBean.getType() == ad.common.AdManager.UNITY_TYPE_CUSTOM) {
                if (unitsBean.getCustomBean() != null && unitsBean.getCustomBean().getContent_type() == ad.common.AdManager.CUSTOM_TYPE_PIC) {
                    mAdEvents.add(new CustomPortraitBannerAd(unitsBean, mContext, params, this));
                }
            } else {
                switch (ad.common.AdManager.get().getProvider(unitsBean.getProvider_id())) {
                    case ad.common.AdManager.Provider.GDT:
                        mAdEvents.add(new GDTPortraitBannerAd(mContext, params, this));
                        break;
                    case ad.common.AdManager.Provider.BAIDU:
                        mAdEvents.add(new BaiduPortraitBannerAd(mContext, params, this));
                        break;
                    case ad.common.AdManager.Provider.TT:
                        mAdEvents.add(new TTPortraitBannerAd(mContext, params, this));
                        break;
                    case ad.common.AdManager.Provider.SSP:
                        mAdEvents.add(new PlatformPortraitBannerAd(mContext, params, this));
                        break;
                }
            }
        }
        return mAdEvents;
    }

    public void showBannerAd(View view) {
    }

    @Override
    public void onShow() {
        // The listener is told before the container becomes visible; with no listener set, only
        // the visibility changes.
        if (mOnViewListener != null) {
            mOnViewListener.onVisible(true);
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void onGetView(View view) {
        // Only the latest ad view is kept. An earlier GDT express view is destroyed as it goes.
        if (mView instanceof NativeExpressADView && mView != view) {
            ((NativeExpressADView) mView).destroy();
        }
        // Clearing all children keeps exactly one ad view in the container.
        removeAllViews();
        mView = view;
        addView(mView);
    }

    /**
     * activity或者frgment生命周期的监听
     */

    public void onStart() {
        // Coming back to the foreground always asks for a fresh ad instead of keeping the current
        // one.
        removeCallbacks(refreshAdRunnable);
        post(refreshAdRunnable);
    }

    public void onStop() {
        // Only the pending refresh is cancelled; the current view stays attached and is not
        // destroyed.
        removeCallbacks(refreshAdRunnable);
    }

    public void onDestroy() {
        removeCallbacks(refreshAdRunnable);
        refreshAdRunnable = null;
        // Only a GDT express view needs an explicit destroy; other views are left to the layout.
        if (mView != null && mView instanceof NativeExpressADView) {
            ((NativeExpressADView) mView).destroy();
        }
    }

    public void setOnViewListener(OnViewListener onViewListener) {
        mOnViewListener = onViewListener;
    }

    private OnViewListener mOnViewListener;

    /**
     * In this class the listener is only ever called with true, from onShow.
     */
    public interface OnViewListener {
        void onVisible(boolean isVisible);
    }
}
