package ad.placement.splash;

import ad.common.AdParams;

/** Params of a launch/loading ad: whether it shows on a return to the foreground. */
public class SplashAdParams extends AdParams {
    private boolean mIsForeground;

    public boolean isForeground() {
        return mIsForeground;
    }

    public void setIsForeground(boolean isForeground) {
        mIsForeground = isForeground;
    }
}
