/*
 * Wraps an inflated splash layout that the provider classes fill. It holds a container for SDK ad
 * views, an image view for custom ads, a provider logo, and a countdown with a skip button.
 * showAdTimer starts a per-second countdown posted on the root view, and when the countdown runs
 * out or skip is tapped, the stored SplashAdListener's finish is called. The listener has to be
 * set before either of those fires for finish to reach anyone.
 */
package ad.placement.splash;

import ad.view.DraweeContentView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotix.qmkb.R;

/**
 * 展示开屏广告的view
 * 包含activity_splash_ad
 */
public class SplashAdView {
    private RelativeLayout mRootView;
    private final Context mContext;
    private TextView mAdTimerText;
    private TextView mAdSkipText;
    private int mCounter;
    private TextView mAdMark;
    private FrameLayout mAdContainer;
    private DraweeContentView adContentView;
    private ImageView adLogo;
    private BaseSplashAd.SplashAdListener mSplashAdListener;

    public SplashAdView(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        // Inflated with a null parent, so the root has no layout params until a provider adds it
        // to a parent.
        mRootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_splash_ad, null, false);
        mAdContainer = mRootView.findViewById(R.id.splash_ad_container);
        mAdContainer.setVisibility(View.VISIBLE);
        mAdTimerText = mRootView.findViewById(R.id.tv_timer);
        mAdSkipText = mRootView.findViewById(R.id.tv_skip);
        mAdMark = mRootView.findViewById(R.id.ad_mark);
        adContentView = mRootView.findViewById(R.id.ad_content_view);
        adLogo = mRootView.findViewById(R.id.ad_logo);
    }

    public RelativeLayout getView() {
        return mRootView;
    }

    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    public void showAdTimer(int second) {
        mAdTimerText = mRootView.findViewById(R.id.tv_timer);
        mAdSkipText = mRootView.findViewById(R.id.tv_skip);
        // Skip ends the countdown and calls finish, so finish runs once.
        mAdSkipText.setOnClickListener((view) -> {
            mRootView.removeCallbacks(mRunnable);
            if (mSplashAdListener != null) {
                mSplashAdListener.finish();
            }
        });
        mAdTimerText.setVisibility(View.VISIBLE);
        mAdSkipText.setVisibility(View.VISIBLE);

        mRootView.findViewById(R.id.tv_skip_container).setVisibility(View.VISIBLE);
        mAdMark.setVisibility(View.VISIBLE);
        mCounter = second;
        // Removing any pending run first keeps a second showAdTimer call from running two
        // countdowns at once.
        mRootView.removeCallbacks(mRunnable);
        mRootView.post(mRunnable);
    }

    /**
     * onTick only writes the given number; it does not change mCounter or the posted countdown.
     */
    public void onTick(int i) {
        mAdTimerText.setVisibility(View.VISIBLE);
        mAdTimerText.setText(String.valueOf(i));
    }

    /**
     * Each run shows mCounter and reposts itself one second later until the counter drops below
     * zero, and the run after that calls finish. With showAdTimer(5) the text reads 5, 4, 3, 2, 1,
     * 0, and finish runs about six seconds after the first post.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCounter >= 0) {
                mAdTimerText.setText(String.valueOf(mCounter));
                mCounter--;
                mRootView.postDelayed(mRunnable, 1000);
            } else {
                if (mSplashAdListener != null) {
                    mSplashAdListener.finish();
                }
            }
        }
    };

    public DraweeContentView getAdContentView() {
        return adContentView;
    }

    public void showGdtLogo() {
        adLogo.setVisibility(View.VISIBLE);
        adLogo.setImageDrawable(mRootView.getResources().getDrawable(R.drawable.gdt_logo));
    }

    public void showBaiduLogo() {
        adLogo.setVisibility(View.VISIBLE);
        adLogo.setImageDrawable(mRootView.getResources().getDrawable(R.drawable.baidu_logo));
    }

    public void loadImage(String url) {
        adContentView.loadImage(url);
    }

    /**
     * The countdown end and the skip button both read this field when they fire, so setting it
     * after showAdTimer still takes effect.
     */
    public void setSplashAdListener(BaseSplashAd.SplashAdListener splashAdListener) {
        mSplashAdListener = splashAdListener;
    }
}
