/*
 * Loads a URL in a WebView and tracks two kinds of coin reward. When the host activity's intent
 * carries a serialized Task, the WebTask singleton is released and given the task, started and
 * stopped with resume and pause, and told when the page finishes. A sticky "webtask" event then
 * fills the donut, while a separate countdown advances it over the task's minimum stay. For a news
 * article with coins and a logged-in user, the server is first asked whether the article was
 * already granted. If not, the ReadTask singleton times the read and onFinish requests the grant.
 */
package com.garlatia.toutiao.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calrivex.sdk.rpc.Task;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.event.EventMessage;
import com.garlatia.toutiao.grpc.api.TaskGrant;
import com.garlatia.toutiao.grpc.api.TaskIsGrant;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.ui.activity.news.ReadTask;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;
import com.garlatia.toutiao.ui.view.MyDonutProgress;
import com.garlatia.toutiao.utils.EventBusUtils;
import com.garlatia.toutiao.utils.ShowRedUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A web page; for a task page (the Task in the host's intent) WebTask grants its coins after its min stay,
 * for a news article with coins ReadTask times the read and its news coins are granted once.
 */
public class WebViewFragment extends BaseFragment implements ReadTask.TimeListener {
    WebView mWebView;
    ProgressBar mProgess;
    MyDonutProgress mProgressBar;
    ImageView mIvLogo;

    private Task mTask;
    private Disposable mCountdown;
    private boolean mRead;

    /**
     * Packs the URL, coin amount, item id and news flag into the arguments that initView reads. A
     * coin value of 0 hides the donut and logo and turns off read timing.
     */
    public static WebViewFragment getFragment(String url, int coin, int id, boolean isNews) {
        Bundle args = new Bundle();
        args.putString(WebHelperActivity.WEB_URL, url);
        args.putInt(WebHelperActivity.WEB_COIN, coin);
        args.putInt(WebHelperActivity.WEB_ID, id);
        args.putBoolean(WebHelperActivity.WEB_NEWS, isNews);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_web_view);
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgess.setProgress(newProgress);
                // The bar hides at 100 and shows below it, so it reappears if a later load reports
                // lower progress.
                mProgess.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgess.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgess.setVisibility(View.GONE);
                // Only task pages report the finished load to the WebTask singleton.
                if (mTask != null) WebTask.getInstance().setPageFinished();
            }
        });
        // The task comes from the host activity's intent, not from the arguments, so every
        // WebViewFragment in that activity sees the same task.
        byte[] bytes = getActivity().getIntent().getByteArrayExtra(WebHelperActivity.WEB_TASK);
        if (bytes != null) {
            try {
                mTask = Task.parseFrom(bytes);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        boolean showCoin = getArguments().getInt(WebHelperActivity.WEB_COIN) > 0;
        mProgressBar.setVisibility(showCoin ? View.VISIBLE : View.GONE);
        mIvLogo.setVisibility(showCoin ? View.VISIBLE : View.GONE);
        // Read timing needs coins, the news flag and a logged-in user. mRead also decides whether
        // onDestroyView stops ReadTask.
        mRead = showCoin && getArguments().getBoolean(WebHelperActivity.WEB_NEWS) && isLogin();
        // If the server says the article was already granted, the donut fills at once and no timer
        // starts. Otherwise the shared ReadTask is reset before start, so an earlier read's
        // progress does not carry over.
        if (mRead) new TaskIsGrant().isGranted(getArguments().getInt(WebHelperActivity.WEB_ID), Constants.ISNEWS, reply -> {
            if (reply.getIsTrue()) {
                mProgressBar.setPercent(100);
            } else {
                ReadTask.getInstance().reset();
                ReadTask.getInstance().start(this);
            }
        });
        if (mTask != null) {
            // Registering also delivers the sticky "webtask" event if it was posted before this
            // fragment registered.
            EventBusUtils.INSTANCE.register(this);
            // The singleton is released before the new task is set, the same call onDestroyView
            // makes when leaving.
            WebTask.getInstance().release();
            WebTask.getInstance().setTask(mTask);
            final int total = mTask.getMinStay();
            if (total > 0) {
                // Emits 1 to total, one value per second after a one-second delay, and maps each
                // to a percentage. With a 30-second stay, tick 15 gives 15 * 100 / 30 = 50 and the
                // last tick gives 100. The tick is a Long, so the multiplication is done in long
                // arithmetic.
                mCountdown = Flowable.intervalRange(1, total, 1, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(second -> mProgressBar.setPercent((int) (second * 100 / total)));
            }
        }
        mWebView.loadUrl(getArguments().getString(WebHelperActivity.WEB_URL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebTask runs only between onResume and onPause, so it is stopped while the fragment is
        // paused.
        if (mTask != null) WebTask.getInstance().start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTask != null) WebTask.getInstance().stop();
    }

    @Override
    public void onDestroyView() {
        // Tear-down mirrors initView. The WebTask singleton is released and this fragment
        // unregistered only for task pages, the countdown is disposed if one was started, and
        // ReadTask is stopped whenever read timing was enabled.
        if (mTask != null) {
            WebTask.getInstance().release();
            EventBusUtils.INSTANCE.unRegister(this);
        }
        if (mCountdown != null) mCountdown.dispose();
        if (mRead) ReadTask.getInstance().stop();
        mWebView.destroy();
        super.onDestroyView();
    }

    @Subscribe(sticky = true)
    public void onEventNotification(EventMessage message) {
        // The sticky event is removed once handled, so the next fragment that registers does not
        // receive it again. Its object is cast to Integer and passed to ShowRedUtils as the coin
        // amount.
        if ("webtask".equals(message.getKey())) {
            EventBus.getDefault().removeStickyEvent(message);
            mProgressBar.setPercent(100);
            ShowRedUtils.INSTANCE.show(getActivity(), (Integer) message.getObj());
        }
    }

    @Override
    public void onTick(float process) {
        mProgressBar.setPercent((int) (process * 100f));
    }

    @Override
    public void onFinish() {
        new TaskGrant().grant(getArguments().getInt(WebHelperActivity.WEB_ID), Constants.ISNEWS, getArguments().getInt(WebHelperActivity.WEB_COIN),
                reply -> ShowRedUtils.INSTANCE.show(getActivity(), reply.getCoin()));
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean canBack() {
        if (mWebView.canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public void goBack() {
        mWebView.goBack();
    }
}
