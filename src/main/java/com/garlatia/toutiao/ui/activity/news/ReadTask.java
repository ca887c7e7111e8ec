package com.garlatia.toutiao.ui.activity.news;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The reading countdown shared by the news detail screens, like VideoTask: it counts while the
 * reader is active, pauses when the list comes to rest at its end, and a touch resumes it.
 */
public class ReadTask {
    private static final int TIME_TOTAL = 30;
    private static final ReadTask instance = new ReadTask();

    public interface TimeListener {
        void onTick(float process);

        void onFinish();
    }

    private Disposable mDisposable;
    private TimeListener mListener;
    private int mTime = 1;
    private boolean mHasFinished;

    public static ReadTask getInstance() {
        return instance;
    }

    /** Ignored while an unfinished count has a listener, so a running count is not restarted. */
    public void reset() {
        if (mListener != null && !mHasFinished) return;
        mTime = 1;
        mHasFinished = false;
    }

    public void start(TimeListener listener) {
        if (mTime >= TIME_TOTAL) return;
        mListener = listener;
        if (mDisposable == null || mDisposable.isDisposed()) {
            mDisposable = Flowable.intervalRange(mTime, TIME_TOTAL - mTime + 1, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(tick -> {
                        mTime = tick.intValue();
                        if (mListener != null) mListener.onTick(mTime * 1.0f / TIME_TOTAL);
                    })
                    .doOnComplete(this::finish)
                    .subscribe();
        }
    }

    private void finish() {
        if (mListener != null && !mHasFinished) {
            mHasFinished = true;
            mListener.onFinish();
        }
    }

    /** The reader reached the end of the list: the count rests until the next touch. */
    public void scrollEnd() {
        if (mDisposable != null) mDisposable.dispose();
    }

    public void stop() {
        if (mDisposable != null) mDisposable.dispose();
        mListener = null;
    }
}
