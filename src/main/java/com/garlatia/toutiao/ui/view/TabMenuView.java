/*
 * Builds one centered TextView per title inside this LinearLayout, whose orientation decides row
 * or column. setTabs clears earlier tabs first, so calling it again replaces them.
 */
package com.garlatia.toutiao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row or column of tab titles; a tap reports the tab's index. */
public class TabMenuView extends LinearLayout {

    public TabMenuView(Context context) {
        super(context);
    }

    public TabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabs(List<String> titles, OnTabClickListener listener) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(24, 16, 24, 16);
            // A per-iteration copy, because the lambda can't capture the changing loop variable;
            // tab i reports i, its title's position in the list.
            final int index = i;
            tv.setOnClickListener(v -> listener.onTabClick(index));
            addView(tv);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
