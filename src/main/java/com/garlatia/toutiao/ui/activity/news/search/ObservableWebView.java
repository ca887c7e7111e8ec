/*
 * Reports each vertical scroll of the web view to one registered callback, as the change in scroll
 * offset.
 */
package com.garlatia.toutiao.ui.activity.news.search;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that reports its vertical scrolls. */
public class ObservableWebView extends WebView {
    public interface OnScrollChangedCallback {
        void onScroll(int dy);
    }

    private OnScrollChangedCallback mCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // dy is the new top offset minus the old one: scrolling from 250 to 300 gives 50, and
        // scrolling back up gives a negative value. Horizontal change is ignored, and nothing is
        // reported until a callback is set.
        if (mCallback != null) mCallback.onScroll(t - oldt);
    }
}
