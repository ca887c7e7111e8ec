/*
 * A FrameLayout with no behavior of its own; it declares only the constructor that layout
 * inflation uses.
 */
package com.garlatia.toutiao.ui.view.luckwalk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame around the lucky-walk board. */
public class LuckyContainerView extends FrameLayout {
    public LuckyContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
