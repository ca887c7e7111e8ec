/*
 * Binds the single RecyclerView of a RecyclerViewConvert screen on top of the title views bound by
 * BaseTitleActivity_ViewBinding, and clears it again on unbind.
 */
package com.ralvotix.hxtoutiao.ui.activity.test;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.activity.base.BaseTitleActivity_ViewBinding;

public class RecyclerViewConvert_ViewBinding extends BaseTitleActivity_ViewBinding {
  private RecyclerViewConvert target;

  @UiThread
  public RecyclerViewConvert_ViewBinding(RecyclerViewConvert target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclerViewConvert_ViewBinding(RecyclerViewConvert target, View source) {
    // The base binding runs first against the same root, so the title views are set before this
    // subclass adds its own.
    super(target, source);

    this.target = target;

    target.mRvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewConvert target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecycler = null;

    // The base class is unbound only after this class's own field is cleared.
    super.unbind();
  }
}
