/*
 * Fills MultiStateView's protected layout ids through chained setters that each return this; build
 * checks nothing and returns the same view. A new id takes effect on the next show call, and a
 * state view already on screen keeps its old layout.
 */
package com.garlatia.toutiao.ui.view.loading;

import android.content.Context;
import android.util.AttributeSet;

/** MultiStateView with its state layouts set in a chain. */
public class SimpleMultiStateView extends MultiStateView {

    public SimpleMultiStateView(Context context) {
        super(context);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMultiStateView setEmptyResource(int layoutRes) {
        mEmptyRes = layoutRes;
        return this;
    }

    public SimpleMultiStateView setRetryResource(int layoutRes) {
        mRetryRes = layoutRes;
        return this;
    }

    public SimpleMultiStateView setLoadingResource(int layoutRes) {
        mLoadingRes = layoutRes;
        return this;
    }

    public SimpleMultiStateView setNoNetResource(int layoutRes) {
        mNoNetRes = layoutRes;
        return this;
    }

    public SimpleMultiStateView build() {
        return this;
    }
}
