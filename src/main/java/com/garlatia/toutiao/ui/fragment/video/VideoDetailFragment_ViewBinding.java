/*
 * Binds the views of a VideoDetailFragment to its fields and clears them again. The constructor
 * looks up nine views by id in the source view and assigns each one to the target, casting it
 * where a type is given. unbind nulls the same nine fields and drops the target reference, so it
 * can succeed only once for each binding.
 */
package com.garlatia.toutiao.ui.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.garlatia.toutiao.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
    private VideoDetailFragment target;

    /**
     * Call this only after the source view is inflated. A required id that cannot be found makes
     * the lookup fail, and the error message names the quoted field.
     */
    @UiThread
    public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
        this.target = target;

        target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
        target.mNsFloatView = Utils.findRequiredViewAsType(source, R.id.ns_float_ad, "field 'mNsFloatView'", NestedScrollView.class);
        target.mRvFloatAd = Utils.findRequiredViewAsType(source, R.id.rv_float_ad, "field 'mRvFloatAd'", RecyclerView.class);
        target.mRlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refreshLayout, "field 'mRlRefreshLayout'", EasyRefreshLayout.class);
        // This view, like the close icon and the pop window below, is kept as a plain View with no
        // type cast.
        target.mLlPopupWindowContainer = Utils.findRequiredView(source, R.id.ll_popwindow_container, "field 'mLlPopupWindowContainer'");
        target.mTvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'mTvPopTitle'", TextView.class);
        target.mTvPopContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_content, "field 'mTvPopContent'", TextView.class);
        target.mIvPopClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvPopClose'");
        target.mRlPopWidow = Utils.findRequiredView(source, R.id.rl_pop_window, "field 'mRlPopWidow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailFragment target = this.target;
        // A second call throws instead of doing nothing, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHome = null;
        target.mNsFloatView = null;
        target.mRvFloatAd = null;
        target.mRlRefreshLayout = null;
        target.mLlPopupWindowContainer = null;
        target.mTvPopTitle = null;
        target.mTvPopContent = null;
        target.mIvPopClose = null;
        target.mRlPopWidow = null;
    }
}
