/*
 * Binds the recycler list and the EasyRefreshLayout pull-to-refresh container into a
 * BaseLoadingRecyclerViewFragmentOld from its root view, failing if either id is absent or of the
 * wrong type. unbind nulls both fields and rejects a second call, since it clears target first.
 */
package com.ralvotix.hxtoutiao.ui.fragment.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ralvotix.hxtoutiao.R;

public class BaseLoadingRecyclerViewFragmentOld_ViewBinding implements Unbinder {
  private BaseLoadingRecyclerViewFragmentOld target;

  @UiThread
  public BaseLoadingRecyclerViewFragmentOld_ViewBinding(BaseLoadingRecyclerViewFragmentOld target,
      View source) {
    this.target = target;

    // Both lookups are required, and the quoted field names label the error raised on a missing or
    // mistyped view.
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mRlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refreshLayout, "field 'mRlRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoadingRecyclerViewFragmentOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mRlRefreshLayout = null;
  }
}
