package com.garlatia.toutiao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holder for the reading-award badge on the tab hosts. */
public class ReadArticleAwaryView extends FrameLayout {

    public ReadArticleAwaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
