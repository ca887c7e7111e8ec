/*
 * Full-screen RelativeLayout that hosts overlay ads on the player page and listens to each insert
 * ad it creates. A show call checks AdManager's "player"/"overlay" config, builds one AdEvent per
 * usable unit and hands the list to an AdRequest starting from the first. Request failure closes
 * the current ad. Request success, or the ad's own onShow, marks the overlay showing and schedules
 * an auto-hide after 30 s. onGetInsertAd records the live ad so closePreInsertAd can close it.
 * mIsPreInsertAdEnable lets showPreInsertAd fire once until it is reset, and release cancels
 * pending timers.
 */
package ad.placement.insert;

import ad.common.AdEvent;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.common.AdRequest;
import ad.common.AdViewListener;
import ad.protocol.AdBeanX;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PlayingInsertAdView extends RelativeLayout implements BaseInsertAd.OnInsertAdListener {

    public static final String TAG = "PlayingInsertAdView";
    private Context mContext;
    /**
     * A single request object is reused; each requestPreInsertAd replaces its events and success
     * and failure listeners.
     */
    private AdRequest mPreInsertAdRequest = new AdRequest();
    private boolean mIsPreInsertAdEnable = true;
    private BaseInsertAd mBaseInsertAd;
    private boolean mIsPlayingAdShow;
    public boolean isPlayingAdShow(){
        return mIsPlayingAdShow;
    }

    public PlayingInsertAdView(Context context) {
        this(context, null);
    }

    public PlayingInsertAdView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PlayingInsertAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The context must be an Activity or this cast throws ClassCastException. The shorter
        // constructors reach here with null attrs and -1 as defStyleAttr.
        activity = (Activity) context;
        init();
    }

    private Activity activity;

    private void init() {
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void closePreInsertAd(){
        if (mBaseInsertAd != null) {
            mBaseInsertAd.closeInsertAd();
        }
        mIsPlayingAdShow = false;
    }
    private void requestPreInsertAd() {
        AdBeanX.ConfigsBean.AdBean adBean =AdManager.get().getChildAdBean("player", "overlay");
        // With no config, nothing is requested, yet showPreInsertAd still clears the enable flag
        // afterwards.
        if (adBean == null) {
            return;
        }

        mPreInsertAdRequest.setAdEvents(fillPreInsertAdEvents(adBean));
        mPreInsertAdRequest.setOnFailedListener(() -> closePreInsertAd());
        mPreInsertAdRequest.setOnSucceedListener(() -> {
            postHidePreInsertAd();
        });
        // Any previous overlay is closed before the new chain starts, so only one overlay is live
        // at a time.
        closePreInsertAd();
        mPreInsertAdRequest.requestFirstAd();
    }

    /**
     * Units keep their config order, and null units are skipped. Custom units without image
     * content are dropped, as are providers other than GDT, Baidu and SSP. Each AdParams is tagged
     * with the bean id, page "player" and type "overlay".
     */
    private ArrayList<AdEvent> fillPreInsertAdEvents(AdBeanX.ConfigsBean.AdBean adBean) {
        ArrayList<AdEvent> eventList = new ArrayList<>();
        //noinspection ConstantConditions
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitBean : adBean.getUnits()) {
            if (unitBean == null) {
                continue;
            }
            AdParams adParams = new AdParams()
                    .setUnitsBean(unitBean)
                    .setAdId(adBean.getId())
                    .setPage("player")
                    .setType("overlay");
            // type 2: custom unit, content type 1: image
            if (unitBean.getType() == AdManager.UNITY_TYPE_CUSTOM) {
                AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = unitBean.getCustomBean();
                if (customBean != null && customBean.getContent_type() == AdManager.CUSTOM_TYPE_PIC) {
                    eventList.add(new CustomInsertAd(unitBean, activity, adParams, this, this));
                }
            } else {
                // provider: 1 Baidu, 2 GDT, 4 platform
                switch (AdManager.get().getProvider(unitBean.getProvider_id())) {
                    case AdManager.Provider.GDT:
                        eventList.add(new GDTInsertAd(activity, adParams, this, this));
                        break;
                    case AdManager.Provider.BAIDU:
                        eventList.add(new BaiduInsertAd(activity,adParams, this, this));
                        break;
                    case AdManager.Provider.SSP:
                        eventList.add(new PlatformInsertAd(activity, adParams, this, this));
                        break;
                }
            }
        }

        return eventList;
    }

    public void showPreInsertAd(){
        if (mIsPreInsertAdEnable && AdManager.get().shouldShowAd("player", "overlay")){
            requestPreInsertAd();
            mIsPreInsertAdEnable = false;
        }
    }

    /**
     * Skips the enable-flag check but still clears the flag, so a later showPreInsertAd stays
     * blocked until setPreInsertAdEnable(true).
     */
    public void showPreInsertAdForce() {
        if (AdManager.get().shouldShowAd("player", "overlay")){
            requestPreInsertAd();
            mIsPreInsertAdEnable = false;
        }
    }

    public void showAd(){
        showPreInsertAd();
    }


    private void postHidePreInsertAd() {
        // Removing the pending hide first makes repeated calls restart the 30,000 ms timer instead
        // of stacking. Both the request success listener and the insert ad's onShow lead here.
        removeCallbacks(mRunnableHidePreInsert);
        postDelayed(mRunnableHidePreInsert, 30 * 1000);
        mIsPlayingAdShow = true;
        if (mAdViewListener != null) mAdViewListener.onShow();
    }

    Runnable mRunnableHidePreInsert = () -> closePreInsertAd();
    Runnable mRunnableShowPreInsertPortrait = () ->{ Log.i(TAG, "mRunnableShowPreInsertPortrait run");showPreInsertAd();};

    /**
     * Runs showPreInsertAd after 3 * 60 * 1000 = 180,000 ms. That call still respects the enable
     * flag, and a new call here cancels the previous pending one.
     */
    public void showPreInsertAdDelay() {
        removeCallbacks(mRunnableShowPreInsertPortrait);
        postDelayed(mRunnableShowPreInsertPortrait, 3* 60 * 1000);
    }

    /**
     * Only cancels the pending hide and delayed show; it does not close an overlay that is
     * currently displayed.
     */
    public void release() {
        removeCallbacks(mRunnableHidePreInsert);
        removeCallbacks(mRunnableShowPreInsertPortrait);
    }

    public void setPreInsertAdEnable(boolean preInsertAdEnable) {
        mIsPreInsertAdEnable = preInsertAdEnable;
    }

    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;

    @Override
    public void onShow() {
        postHidePreInsertAd();
    }

    @Override
    public void onClose() {
        // Called by the insert ad itself. The scheduled hide runnable is left pending.
        mIsPlayingAdShow = false;
        if (mAdViewListener != null) mAdViewListener.onHide();
    }

    @Override
    public void onGetInsertAd(BaseInsertAd insertAd) {
        mBaseInsertAd  = insertAd;
    }

    public void setAdViewListener(AdViewListener adViewListener) {
        this.mAdViewListener = adViewListener;
    }

    private AdViewListener mAdViewListener;
}
