/*
 * Extends the title-fragment binding, so VedioFragment gets the base class's view bindings plus
 * its own list and refresh layout, and releases them in reverse order.
 */
package com.ralvotix.hxtoutiao.ui.fragment.video;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.fragment.base.BaseTitleFragment_ViewBinding;

public class VedioFragment_ViewBinding extends BaseTitleFragment_ViewBinding {
  private VedioFragment target;

  @UiThread
  public VedioFragment_ViewBinding(VedioFragment target, View source) {
    // The base binding runs first with the same target and source, before this class sets its own
    // fields.
    super(target, source);

    this.target = target;

    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mRlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refreshLayout, "field 'mRlRefreshLayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VedioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mRlRefreshLayout = null;

    super.unbind();
  }
}
