/*
 * Looks up the tag flow layout, the clear-history image and the search list in a root view and
 * assigns them to a SearchKeyFragmentOld; unbind nulls those three fields again. No listeners are
 * attached, so binding is only field assignment.
 */
package com.ralvotix.hxtoutiao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchKeyFragmentOld_ViewBinding implements Unbinder {
  private SearchKeyFragmentOld target;

  @UiThread
  public SearchKeyFragmentOld_ViewBinding(SearchKeyFragmentOld target, View source) {
    this.target = target;

    target.mFlFlowlayout = Utils.findRequiredViewAsType(source, R.id.fl_flowlayout, "field 'mFlFlowlayout'", TagFlowLayout.class);
    target.mIvClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'mIvClearHistory'", ImageView.class);
    target.mRvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mRvSearchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyFragmentOld target = this.target;
    // Guards against a second unbind, since target is cleared right after and a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlFlowlayout = null;
    target.mIvClearHistory = null;
    target.mRvSearchList = null;
  }
}
