/*
 * Binds the ads RecyclerView of a RecyclerViewDemo screen, extending the base title binding, and
 * releases it on unbind; a second unbind throws IllegalStateException.
 */
package com.ralvotix.hxtoutiao.ui.activity.test;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.activity.base.BaseTitleActivity_ViewBinding;

public class RecyclerViewDemo_ViewBinding extends BaseTitleActivity_ViewBinding {
  private RecyclerViewDemo target;

  @UiThread
  public RecyclerViewDemo_ViewBinding(RecyclerViewDemo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclerViewDemo_ViewBinding(RecyclerViewDemo target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv_ads is missing from the layout or is not a RecyclerView.
    target.mRvAds = Utils.findRequiredViewAsType(source, R.id.rv_ads, "field 'mRvAds'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewDemo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAds = null;

    // Called last, so the base binding's own cleanup runs after this subclass's field is nulled.
    super.unbind();
  }
}
