package ad.placement.portraitbanner;

import ad.common.AdParams;

import android.content.Context;

/** The own-platform (SSP) banner: its controller is not part of this app, so it has no ad. */
public class PlatformPortraitBannerAd extends BasePortraitBannerAd {
    public PlatformPortraitBannerAd(Context context, AdParams adParams, OnBannerAdListener listener) {
        super(context, adParams, listener);
    }

    @Override
    public void requestAd(int index) {
        onFailed(index);
    }
}
