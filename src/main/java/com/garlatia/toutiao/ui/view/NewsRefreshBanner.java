package com.garlatia.toutiao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A strip that shows a message for two seconds after a refresh. */
public class NewsRefreshBanner extends TextView {

    public NewsRefreshBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(String text) {
        setText(text);
        setVisibility(VISIBLE);
        removeCallbacks(mHide);
        postDelayed(mHide, 2000);
    }

    private final Runnable mHide = () -> setVisibility(GONE);
}
