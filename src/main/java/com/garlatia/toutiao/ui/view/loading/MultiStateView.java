/*
 * Switches a FrameLayout between its own content children and one inflated state view. showState
 * removes any earlier state view, shows or hides every remaining child, then inflates and adds the
 * new layout. Subclasses supply the layout ids through the protected fields.
 */
package com.garlatia.toutiao.ui.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** Shows its content, or one state view (loading, empty, error, no network) in its place. */
public class MultiStateView extends FrameLayout {
    public interface onReLoadlistener {
        void onReload();
    }

    /**
     * Each id is 0 until it is set, and showState treats 0 as content, so showing an unset state
     * shows the content instead.
     */
    protected int mEmptyRes, mRetryRes, mLoadingRes, mNoNetRes;
    private onReLoadlistener mListener;
    private View mStateView;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonReLoadlistener(onReLoadlistener listener) {
        mListener = listener;
    }

    public void showContent() {
        showState(0, false);
    }

    public void showLoadingView() {
        showState(mLoadingRes, false);
    }

    public void showEmptyView() {
        showState(mEmptyRes, false);
    }

    /** The error and no-network views reload when tapped. */
    public void showErrorView() {
        showState(mRetryRes, true);
    }

    public void showNoNetView() {
        showState(mNoNetRes, true);
    }

    private void showState(int layoutRes, boolean reload) {
        // The old state view goes first, so the loop below touches only content children and state
        // views never stack.
        if (mStateView != null) removeView(mStateView);
        mStateView = null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(layoutRes == 0 ? VISIBLE : GONE);
        }
        if (layoutRes == 0) return;
        mStateView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        if (reload) {
            mStateView.setOnClickListener(v -> {
                // The listener is read at each tap, so one set after the view is shown still
                // works, and a null listener makes taps do nothing.
                if (mListener != null) mListener.onReload();
            });
        }
        addView(mStateView);
    }
}
