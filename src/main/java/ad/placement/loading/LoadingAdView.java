/*
 * Wraps the inflated splash layout; the class is not itself a View. It gives providers the root
 * and ad container to fill, plus optional logo and image slots. Its countdown shows "点击跳过" with
 * the remaining seconds and calls the listener's finish when the count runs out or the timer text
 * is tapped. The countdown is driven by a self-reposting runnable on the root view.
 */
package ad.placement.loading;

import ad.view.DraweeContentView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotix.qmkb.R;

public class LoadingAdView {
    private final Context mContext;
    private RelativeLayout mRootView;
    private TextView mAdTimerText;
    private FrameLayout mAdContainer;
    private TextView mAdSkipText;
    private int mCounter;
    private BaseLoadingAd.SplashAdListener mSplashAdListener;

    public LoadingAdView(Context context) {
        mContext = context;
        init();
    }

    private TextView mAdMark;
    private DraweeContentView adContentView;
    private ImageView adLogo;

    private void init() {
        // Inflating with a null parent means the layout's root params are ignored until the view
        // is added to a container.
        mRootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_loading_ad, null, false);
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

    /**
     * The timer text doubles as a skip button. Tapping it ends the countdown and finishes.
     */
    public void showAdTimer(int timerSecond) {
        mAdTimerText = mRootView.findViewById(R.id.tv_timer);
        mAdTimerText.setOnClickListener(v -> {
            // Removing the runnable before finishing stops the countdown from calling finish a
            // second time.
            mRootView.removeCallbacks(mRunnable);
            if (mSplashAdListener != null) {
                mSplashAdListener.finish();
            }
        });
        mAdTimerText.setVisibility(View.VISIBLE);
        mAdSkipText.setVisibility(View.VISIBLE);
        mCounter = timerSecond;
        // Any running countdown is cancelled first. The first run is posted with no delay, so the
        // display starts at timerSecond.
        mRootView.removeCallbacks(mRunnable);
        mRootView.post(mRunnable);
    }

    public void onTick(int tick) {
        mAdTimerText.setVisibility(View.VISIBLE);
        // Writes a bare number; the countdown runnable overwrites this text with its prefixed form
        // on its next run.
        mAdTimerText.setText(String.valueOf(tick));
    }

    public DraweeContentView getAdContentView() {
        return adContentView;
    }

    public void showGdtLogo() {
        adLogo.setVisibility(View.VISIBLE);
        Drawable drawable = mRootView.getResources().getDrawable(R.drawable.gdt_logo);
        adLogo.setImageDrawable(drawable);
    }

    public void showBaiduLogo() {
        adLogo.setVisibility(View.VISIBLE);
        Drawable drawable = mRootView.getResources().getDrawable(R.drawable.baidu_logo);
        adLogo.setImageDrawable(drawable);
    }

    public void loadImage(String url) {
        adContentView.setVisibility(View.VISIBLE);
        adContentView.loadImage(url);
    }

    // Counts down once per second, then closes the ad
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace for a start value of 5: runs one to six show 5, 4, 3, 2, 1 and 0 one second
            // apart, and the seventh run sees -1 and finishes.
            if (mCounter >= 0) {
                mAdTimerText.setText("点击跳过" + String.valueOf(mCounter));
                mCounter--;
                // The runnable reschedules itself and only stops when it reaches finish or is
                // removed with removeCallbacks.
                mRootView.postDelayed(mRunnable, 1000);
            } else {
                if (mSplashAdListener != null) {
                    mSplashAdListener.finish();
                }
            }
        }
    };

    public void setSplashAdListener(BaseLoadingAd.SplashAdListener listener) {
        this.mSplashAdListener = listener;
    }

}
