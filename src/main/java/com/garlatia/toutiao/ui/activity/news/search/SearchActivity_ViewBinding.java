/*
 * Binds SearchActivity's views once its layout is inflated. The search EditText is stored in the
 * activity's mEvSearch field, and the back and search views get debounced click listeners that
 * call onClickBack and onClickSearch. unbind undoes all of this once; a second call throws.
 */
package com.garlatia.toutiao.ui.activity.news.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewIvBack;

  private View viewTvSearch;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The activity window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // The view must exist under source and be an EditText, or this call throws with the quoted
    // description.
    target.mEvSearch = Utils.findRequiredViewAsType(source, R.id.ev_search, "field 'mEvSearch'", EditText.class);
    viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    viewTvSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    viewTvSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag, so it is nulled first and a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvSearch = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
