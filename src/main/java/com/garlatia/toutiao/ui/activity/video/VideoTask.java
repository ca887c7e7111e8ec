/*
 * Counts watch seconds from 1 to TIME_TOTAL on the main thread in one process-wide instance and
 * reports progress to one TimeListener. start subscribes an RxJava interval, pause disposes it but
 * keeps mTime, resume restarts from that value, and stop also drops the listener. reset clears the
 * count only when no unfinished countdown holds a listener.
 */
package com.garlatia.toutiao.ui.activity.video;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class VideoTask {
    private static final int TIME_TOTAL = 30;
    private static class SingletonHolder {

        private static final VideoTask instance = new VideoTask();
    }

    interface TimeListener {
        void onTick(float progress);
        void onFinish();
    }

    private Disposable mDisposable;
    private TimeListener mListener;
    private int mTime = 1;
    private boolean mHasFinished;
    private boolean mTimeOver = false;

    /**
     * For example, mTime 15 of 30 gives 0.5.
     */
    public float getProgress() {
        return mTime * 1.0f / TIME_TOTAL;
    }

    public static VideoTask getInstance() {
        return SingletonHolder.instance;
    }

    public void reset() {
        if (mListener != null && !mHasFinished) {
            return;
        }
        mTime = 1;
        mHasFinished = false;
        mTimeOver = false;
    }

    public void start(TimeListener listener) {
        // A count that already reached TIME_TOTAL is not restarted until reset runs.
        if (mTime >= TIME_TOTAL) {
            return;
        }
        mListener = listener;
        if (mDisposable == null || mDisposable.isDisposed()) {
            // Emits mTime through TIME_TOTAL inclusive, the first value at once and then one per
            // second: mTime 1 emits 1 to 30, and mTime 12 emits 12 to 30.
            mDisposable =  Flowable.intervalRange(mTime, TIME_TOTAL - mTime + 1, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).doOnNext(
                    tick -> {
                        mTime = tick.intValue();
                        if (mListener != null) {
                            mListener.onTick(getProgress());
                        }
                    }).doOnComplete(new Action() {
                @Override
                public void run() throws Exception {
                    mTimeOver = true;
                    finish();
                }
            }).subscribe();
        }
    }

    private void finish() {
        // mHasFinished makes onFinish fire at most once per reset, and only after the interval
        // completed.
        if (mListener != null && !mHasFinished && mTimeOver) {
            mHasFinished = true;
            mListener.onFinish();
        }
    }

    public void resume() {
        if (mListener != null) {
            start(mListener);
        }
    }

    public void pause() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void stop() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mListener = null;
    }
}
