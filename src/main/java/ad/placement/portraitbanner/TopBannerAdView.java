/*
 * Hosts the top banner and picks which provider will fill it. Each refresh builds a list of banner
 * AdEvents from the app's TopBanner ad config and passes it to a shared AdRequest, which starts
 * the first one. The chosen ad calls back through OnBannerAdListener. onGetView swaps in its view,
 * and onShow makes the frame visible and notifies OnViewListener. The refresh runnable is posted
 * from init and onStart and cancelled in onStop and onDestroy, and the frame stays GONE until an
 * ad calls onShow.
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

public class TopBannerAdView extends FrameLayout implements BasePortraitBannerAd.OnBannerAdListener {

    private static final String TAG = "LehooAdBannerView";

    /**
     * One AdRequest serves every refresh, and each refresh replaces its event list.
     */
    private AdRequest mAdRequest = new AdRequest();
    private Context mContext;
    private OnViewListener mOnViewListener;
    /**
     * Holds the banner child last added, so an express view can be destroyed when it is replaced
     * or when the host is destroyed.
     */
    private View mView;

    public TopBannerAdView(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public TopBannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public TopBannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void init() {
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));//MATCH_PARENT, WRAP_CONTENT
        // Removing before posting keeps repeated init or onStart calls from queuing two refreshes
        // at once.
        removeCallbacks(refreshAdRunnable);
        post(refreshAdRunnable);
        this.setVisibility(View.GONE);
    }

    private Runnable refreshAdRunnable = new Runnable() {
        @Override
        public void run() {
            // The event list is rebuilt on every run, so each refresh reads the current TopBanner
            // config from AdManager.
            mAdRequest.setAdEvents(fillPlayBannerAdEvents());
            mAdRequest.requestFirstAd();
            // Each refresh hides the frame, so the previous banner stays hidden until a new ad
            // calls onShow.
            setVisibility(View.GONE);//重置隐藏
        }
    };

    //初始化广告事件列表
    private ArrayList<AdEvent> fillPlayBannerAdEvents() {
        ArrayList<AdEvent> adEvents = new ArrayList<>();

        // If no provider is configured for the App/TopBanner ad, the list comes back empty.
        Ad ad = AdManager.get().getAd(AdPageType.App, AdType.TopBanner);
        AdProvider adProvider = AdManager.get().getProvider(ad);
        if (adProvider != null) {
            BannerAdParams adParams = new BannerAdParams();
            adParams.setAd(ad, adProvider);
            Log.i(TAG, "top banner " + adProvider.getType());
            // Gdt and Jrtt set a placement type on the params before their event is built, Ruishi
            // leaves it unset, and any other provider type adds no event.
            switch (adProvider.getType()) {
                case Gdt:
                    adParams.setPlacementType(5);
                    adEvents.add(new GDTPortraitBannerAd(mContext, adParams, this));
                    break;
                case Jrtt:
                    adParams.setPlacementType(3);
                    adEvents.add(new TTPortraitBannerAd(mContext, adParams, this));
                    break;
                case Ruishi:
                    adEvents.add(new EvviTraPortraitBannerAd(mContext, adParams, this));
                    break;
            }

        }
        return adEvents;
    }

    /**
     * Builds one event per non-null config unit with page "player" and type "banner". Custom units
     * are handled first, and all others are matched by provider id.
     */
    private ArrayList<AdEvent> fillPlayBannerAdEvents(AdBeanX.ConfigsBean.AdBean adBean) {
        ArrayList<AdEvent> adEvents = new ArrayList<>();
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : adBean.getUnits()) {
            if (unitsBean == null) {
                continue;
            }
            AdParams adParams = new AdParams().setUnitsBean(unitsBean).setPage("player").setType
            ("banner").setAdId(adBean.getId());
            // A custom unit becomes an event only if its content type is a picture, and the
            // continue keeps custom units of any kind out of the provider switch.
            if (unitsBean.getType() == ad.common.AdManager.UNITY_TYPE_CUSTOM) {
                if (unitsBean.getCustomBean() != null && unitsBean.getCustomBean().getContent_type() == ad.common.AdManager.CUSTOM_TYPE_PIC) {
                    adEvents.add(new CustomPortraitBannerAd(unitsBean, mContext, adParams, this));
                }
                continue;
            }

            // Provider ids that map to none of the four cases add nothing.
            int adProvider = ad.common.AdManager.get().getProvider(unitsBean.getProvider_id());
            switch (adProvider) {
                case ad.common.AdManager.Provider.BAIDU:
                    adEvents.add(new BaiduPortraitBannerAd(mContext, adParams, this));
                    break;
                case ad.common.AdManager.Provider.GDT:
                    adEvents.add(new GDTPortraitBannerAd(mContext, adParams, this));
                    break;
                case ad.common.AdManager.Provider.TT:
                    adEvents.add(new TTPortraitBannerAd(mContext, adParams, this));
                    break;
                case ad.common.AdManager.Provider.SSP:
                    adEvents.add(new PlatformPortraitBannerAd(mContext, adParams, this));
                default:

            }

        }
        return adEvents;
    }

    @Override
    public void onShow() {
        // The listener hears visible=true before the frame itself is made visible.
        if (mOnViewListener != null) {
            mOnViewListener.onVisible(true);
        }
        this.setVisibility(VISIBLE);
    }

    @Override
    public void onGetView(View view) {
        // Only one banner child is kept, because the previous one is removed before the new view
        // is added. An earlier GDT express view is destroyed as it goes.
        if (mView instanceof NativeExpressADView && mView != view) {
            ((NativeExpressADView) mView).destroy();
        }
        removeAllViews();
        addView(view);
        this.mView = view;
    }

    public void showBannerAd(View view) {
    }

    /**
     * Each start posts a fresh refresh, so returning to the screen requests a new banner.
     */
    public void onStart() {
        removeCallbacks(refreshAdRunnable);
        post(refreshAdRunnable);
    }

    public void onStop() {
        // This only cancels a refresh that has not run yet, and a request already started is not
        // touched.
        removeCallbacks(refreshAdRunnable);
    }

    public void onDestroy() {
        removeCallbacks(refreshAdRunnable);
        // The runnable field is cleared here, so init and onStart must not be called after
        // onDestroy.
        refreshAdRunnable = null;
        // Only an express view needs explicit destruction, and other children are left as they
        // are.
        if (mView != null) {
            if (mView instanceof NativeExpressADView) {
                ((NativeExpressADView) mView).destroy();
            }
        }
    }

    public void setOnViewListener(OnViewListener onViewListener) {
        this.mOnViewListener = onViewListener;
    }

    /**
     * In the shown code this is only called with true, from onShow.
     */
    public interface OnViewListener {
        void onVisible(boolean visible);
    }
}
