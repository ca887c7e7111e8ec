/*
 * Wraps a subclass layout inside a multi-state view that switches between loading, content, empty,
 * error and no-network layouts. It starts in the loading state, and a reload request from the view
 * calls onRetry. Subclasses call showSuccess, showEmpty or showRetry once their data arrives.
 */
package com.garlatia.toutiao.ui.fragment.base;

import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.loading.MultiStateView;
import com.garlatia.toutiao.ui.view.loading.SimpleMultiStateView;

/** A fragment whose content shows after loading, or an empty or retry state instead. */
public abstract class BaseLoadingFrament extends BaseFragment {
    private SimpleMultiStateView mStateView;

    @Override
    protected View getContentView() {
        mStateView = (SimpleMultiStateView) inflatLayout(R.layout.layout_loading_state);
        // The subclass layout is inflated with the state view as its parent so its layout params
        // fit, then added to it as a child.
        inflatLayoutInto(getLoadingContentLayoutId());
        mStateView.setEmptyResource(R.layout.view_empty).setRetryResource(R.layout.new_view_retry)
                .setLoadingResource(R.layout.new_view_loading).setNoNetResource(R.layout.view_nonet)
                .build().setonReLoadlistener(new MultiStateView.onReLoadlistener() {
                    @Override
                    public void onReload() {
                        onRetry();
                    }
                });
        mStateView.showLoadingView();
        return mStateView;
    }

    private void inflatLayoutInto(int layoutId) {
        mStateView.addView(getLayoutInflater().inflate(layoutId, mStateView, false));
    }

    public abstract int getLoadingContentLayoutId();

    /**
     * Overrides should call super so the loading layout shows while the reload runs.
     */
    protected void onRetry() {
        mStateView.showLoadingView();
    }

    public void showSuccess() {
        mStateView.showContent();
    }

    public void showEmpty() {
        mStateView.showEmptyView();
    }

    public void showRetry() {
        mStateView.showErrorView();
    }
}
