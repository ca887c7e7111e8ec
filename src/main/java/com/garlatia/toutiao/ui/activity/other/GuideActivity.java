/*
 * Shows a pager of three coloured pages, each with a centred white word, built in initData by an
 * inline adapter. Tapping tv_go stores the current version name as the seen guide and closes the
 * screen. MainActivity compares that stored name with the running version to choose between the
 * guide and the splash screen.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.utils.ChannelUtils;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** First-run guide: a few pages, then tv_go marks this version's guide as seen. */
public class GuideActivity extends BaseActivity {
    /**
     * COLORS and WORDS are read at the same position. COLORS sets the page count, so WORDS needs
     * at least as many entries.
     */
    private static final int[] COLORS = {0xFFF05A28, 0xFF2E86DE, 0xFF27AE60};
    private static final String[] WORDS = {"看新闻", "刷视频", "赚金币"};

    ViewPager mVpViewPager;
    MagicIndicator mCircleIndicator;
    TextView mTvGo;

    @Override
    public int getContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        mVpViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return COLORS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a fresh TextView. It is added to the container and returned as its
                // own key, which isViewFromObject matches by identity and destroyItem removes.
                TextView page = new TextView(container.getContext());
                page.setBackgroundColor(COLORS[position]);
                page.setTextColor(Color.WHITE);
                // setTextSize with a bare number uses sp units.
                page.setTextSize(32);
                page.setGravity(Gravity.CENTER);
                page.setText(WORDS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void onClickTvGo() {
        // Storing the version name rather than a flag makes the guide show again once the version
        // name changes.
        SharedPreferencesUtils.getInstance().setShowGuide(this, ChannelUtils.getVersionName(this));
        finish();
    }
}
