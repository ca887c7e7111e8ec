package com.garlatia.toutiao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A panel that drops down over the content: open shows it, close hides it. */
public class VerticalDrawerLayout extends FrameLayout {

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDrawerOpen() {
        return getVisibility() == VISIBLE;
    }

    public void openDrawer() {
        setVisibility(VISIBLE);
    }

    public void closeDrawer() {
        setVisibility(GONE);
    }
}
