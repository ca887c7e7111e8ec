/*
 * Binds a SearchKeyFragment's tag flow layout, clear-history image and search list from a root
 * view, and wires the clear-all-history view to the fragment's onClickClearAll. The clear-all view
 * is not stored on the fragment, only in this binding, so that unbind can remove its click
 * listener before dropping it.
 */
package com.ralvotix.hxtoutiao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchKeyFragment_ViewBinding implements Unbinder {
  private SearchKeyFragment target;

  @UiThread
  public SearchKeyFragment_ViewBinding(final SearchKeyFragment target, View source) {
    this.target = target;

    target.mFlFlowlayout = Utils.findRequiredViewAsType(source, R.id.fl_flowlayout, "field 'mFlFlowlayout'", TagFlowLayout.class);
    target.mIvClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'mIvClearHistory'", ImageView.class);
    target.mRvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mRvSearchList'", RecyclerView.class);
    View view;
    // Fails with an exception naming onClickClearAll if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_clear_all_history, "method 'onClickClearAll'");
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearAll();
      }
    });
  }

  private View clearAllView;

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlFlowlayout = null;
    target.mIvClearHistory = null;
    target.mRvSearchList = null;

    // Removing the listener stops a later click from calling a fragment whose bindings are gone.
    clearAllView.setOnClickListener(null);
    clearAllView = null;
  }
}
