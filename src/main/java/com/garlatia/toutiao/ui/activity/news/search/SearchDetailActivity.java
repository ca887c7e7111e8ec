/*
 * Shows the search results for a key in a web view and drives the shared SearchTask. Page loads,
 * scrolls and each search feed the task, and leaving the screen stops it. The key arrives in the
 * intent, initView puts it in the box, and initData searches it at once; later searches read the
 * same box.
 */
package com.garlatia.toutiao.ui.activity.news.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calrivex.sdk.rpc.TaskType;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.grpc.api.TaskTask;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;

/** The search result page; reading it (time, scrolls, page loads) earns the search task (SearchTask). */
public class SearchDetailActivity extends BaseActivity {
    static final String KEY = "key";
    static final String SEARCH_URL = "https://m.baidu.com/s?word=";

    ImageView mIvBack;
    EditText mEvSearch;
    ProgressBar mPbProgress;
    ObservableWebView mWebView;
    RecyclerView mRvAds;

    public static Intent getIntent(Context context, String key) {
        return new Intent(context, SearchDetailActivity.class).putExtra(KEY, key);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_detail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView v, String url) {
                SearchTask.getInstance().setPageFinished();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView v, int progress) {
                mPbProgress.setProgress(progress);
                // The bar shows while progress is under 100 and hides at 100.
                mPbProgress.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Every scroll change, up or down, is passed on as dy.
        mWebView.setOnScrollChangedCallback(dy -> SearchTask.getInstance().touch(dy));
        mRvAds.setVisibility(View.GONE);
        // initView runs before initData, so the box already holds the intent's key when the first
        // search reads it.
        mEvSearch.setText(getIntent().getStringExtra(KEY));
    }

    @Override
    protected void initData() {
        onClickSearch();
    }

    /** Searches the key; the search task restarts for it (a repeated key earns nothing). */
    public void onClickSearch() {
        String key = mEvSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) return;
        // Uri.encode escapes the key for the query, so a space becomes %20.
        mWebView.loadUrl(SEARCH_URL + Uri.encode(key));
        new TaskTask().getTaskByType(TaskType.Search, reply -> {
            SearchTask task = SearchTask.getInstance();
            // The task is replaced only when the reply holds one. With an empty list the previous
            // task stays, but the key is still added and the count restarts.
            if (reply.getTasksCount() > 0) task.setTask(reply.getTasks(0));
            task.addSearchKey(key);
            task.reset();
            task.start();
        });
    }

    public void onClickBack() {
        // Back walks the web history first and leaves the screen only when there is none.
        if (mWebView.canGoBack()) mWebView.goBack();
        else finish();
    }

    @Override
    protected void onDestroy() {
        // SearchTask is a shared instance, so it is stopped before the screen goes.
        SearchTask.getInstance().stop();
        super.onDestroy();
    }
}
