/*
 * Binds four views from the fragment's layout onto its fields, and unbind() clears them again.
 * Each unbind() is valid only once per binding.
 */
package com.garlatia.toutiao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.MyDonutProgress;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type. The quoted field
    // name is used in that error message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgess = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgess'", ProgressBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'mProgressBar'", MyDonutProgress.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding keeps no reference to the fragment.
    this.target = null;

    target.mWebView = null;
    target.mProgess = null;
    target.mProgressBar = null;
    target.mIvLogo = null;
  }
}
