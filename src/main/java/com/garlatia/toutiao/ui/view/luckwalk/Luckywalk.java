/*
 * Lays out CELLS equal-width numbered cells and highlights the one at mPosition. walk moves the
 * highlight one cell per 100 ms, wrapping after the last cell. It posts itself again with one step
 * fewer until the count hits zero, then runs onEnd; mWalking stays true for the whole walk.
 */
package com.garlatia.toutiao.ui.view.luckwalk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The lucky-walk board: a row of cells; the piece walks a number of steps, one each 100 ms. */
public class Luckywalk extends LinearLayout {
    public static final int CELLS = 8;
    private int mPosition;
    private boolean mWalking;

    public Luckywalk(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < CELLS; i++) {
            TextView cell = new TextView(context);
            cell.setText(String.valueOf(i + 1));
            cell.setGravity(Gravity.CENTER);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // This call must come after the cells are added, since show reads every child.
        show();
    }

    public boolean isWalking() {
        return mWalking;
    }

    public int getPosition() {
        return mPosition;
    }

    /** Walks the steps, then runs onEnd. */
    public void walk(int steps, Runnable onEnd) {
        mWalking = true;
        // Zero steps ends at once, synchronously. steps is taken as zero or more, since only
        // reaching 0 stops the chain.
        if (steps == 0) {
            mWalking = false;
            onEnd.run();
            return;
        }
        postDelayed(() -> {
            // The position wraps: from position 6, walking 3 visits 7, 0 and 1, ending on the cell
            // labelled 2.
            mPosition = (mPosition + 1) % CELLS;
            show();
            walk(steps - 1, onEnd);
        }, 100);
    }

    private void show() {
        for (int i = 0; i < CELLS; i++) getChildAt(i).setBackgroundColor(i == mPosition ? Color.YELLOW : Color.WHITE);
    }
}
