package ad.placement.portraitbanner;

import ad.common.AdEvent;
import ad.common.AdParams;

import android.content.Context;
import android.view.View;

/** Base of the news-detail banner placements: the provider hands its view to the host, then shows it. */
public abstract class BasePortraitBannerAd extends AdEvent {
    protected Context mContext;
    protected OnBannerAdListener mOnBannerAdListener;

    public BasePortraitBannerAd(Context context, AdParams adParams, OnBannerAdListener listener) {
        setAdParams(adParams);
        mContext = context;
        mOnBannerAdListener = listener;
    }

    public interface OnBannerAdListener {
        void onShow();

        void onGetView(View view);
    }
}
