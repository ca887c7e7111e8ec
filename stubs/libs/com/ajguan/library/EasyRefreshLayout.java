// Stand-in for EasyRefreshLayout's EasyRefreshLayout (not served): the members the app's callers need.
package com.ajguan.library;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh and load-more container for one scrolling child (RecyclerView, list, ScrollView
 * or WebView, possibly wrapped). Pulling the content down while it is at its top further than a
 * threshold calls onRefreshing() and shows a spinner until refreshComplete(). Scrolling the content
 * to its end, or pulling up while there, calls onLoadMore() once until loadMoreComplete().
 */
public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }

    private final List<EasyEvent> events = new ArrayList<>();
    private final ProgressBar indicator;
    private final int touchSlop;
    private final float refreshOffset;
    private boolean enablePullToRefresh = true;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private float downY;
    private float dragStartY;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) postLoadMore();
        }
    };

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        refreshOffset = 56 * density;
        // A plain ProgressBar stands in for the pull header here, while the library's layout shows
        // its own refresh header view during the pull and the refresh.
        indicator = new ProgressBar(context);
        indicator.setVisibility(GONE);
        LayoutParams lp = new LayoutParams((int) (36 * density), (int) (36 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (10 * density);
        addView(indicator, lp);
    }

    public void addEasyEvent(EasyEvent event) {
        if (event != null && !events.contains(event)) events.add(event);
    }

    public void setEnablePullToRefresh(boolean enable) {
        enablePullToRefresh = enable;
    }

    /** LoadModel.NONE turns load-more off. */
    public void setLoadMoreModel(LoadModel model) {
        loadModel = model == null ? LoadModel.NONE : model;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the spinner and calls onRefreshing(), unless a refresh is already running. */
    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        indicator.setVisibility(VISIBLE);
        View content = content();
        if (content != null) content.animate().translationY(refreshOffset).setDuration(200).start();
        for (EasyEvent event : new ArrayList<>(events)) event.onRefreshing();
    }

    public void refreshComplete() {
        refreshing = false;
        settle();
    }

    public void loadMoreComplete() {
        // Only clears the flag; this stub never shows a load-more view, whereas the library shows
        // one while loading and hides it on completion.
        loadingMore = false;
    }

    /** Calls onLoadMore() unless load-more is off, or a load or refresh is running. */
    public boolean autoLoadMore() {
        if (loadModel == LoadModel.NONE || loadingMore || refreshing) return false;
        loadingMore = true;
        for (EasyEvent event : new ArrayList<>(events)) event.onLoadMore();
        return true;
    }

    private void postLoadMore() {
        if (loadModel != LoadModel.NONE && !loadingMore && !refreshing) {
            post(new Runnable() {
                @Override
                public void run() {
                    autoLoadMore();
                }
            });
        }
    }

    private void settle() {
        indicator.setVisibility(GONE);
        View content = content();
        if (content != null) content.animate().translationY(0).setDuration(200).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        View target = scrollTarget();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                dragging = false;
                // Keep receiving the gesture even when no child takes it, so it can become a pull.
                return super.dispatchTouchEvent(ev) || enablePullToRefresh;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && enablePullToRefresh && !refreshing && content != null && y - downY > touchSlop
                        && (target == null || !target.canScrollVertically(-1))) {
                    dragging = true;
                    dragStartY = y;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    float offset = Math.max(0, (y - dragStartY) / 2);
                    content.setTranslationY(offset);
                    indicator.setVisibility(offset > 0 ? VISIBLE : GONE);
                    indicator.setAlpha(Math.min(1f, offset / refreshOffset));
                    return true;
                }
                if (downY - y > touchSlop && target != null && !target.canScrollVertically(1)) postLoadMore();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    indicator.setAlpha(1f);
                    if (content != null && content.getTranslationY() >= refreshOffset) autoRefresh();
                    else settle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** The first child other than the spinner. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != indicator) return getChildAt(i);
        }
        return null;
    }

    private View scrollTarget() {
        View content = content();
        return content == null || isScroller(content) || !(content instanceof ViewGroup) ? content : findScroller((ViewGroup) content);
    }

    private static boolean isScroller(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView;
    }

    private static View findScroller(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) continue;
            if (isScroller(child)) return child;
            View found = child instanceof ViewGroup ? findScroller((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }
}
