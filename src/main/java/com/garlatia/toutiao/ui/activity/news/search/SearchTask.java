/*
 * Decides when a search-reading task has been earned and asks the server to grant it. A single
 * shared instance holds the state. A countdown started with start() sets mTimeMet when it runs
 * out, setPageFinished counts page loads, and touch counts large scrolls. On every tenth large
 * scroll, touch checks that the timer has finished and more than one page has loaded; if so,
 * finish sends one grant request through TaskGrant for the current task. reset restores the timer,
 * page count and finished flag, but not the scroll count or the searched keys.
 */
package com.garlatia.toutiao.ui.activity.news.search;

import android.util.Log;

import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskGrant;
import com.calrivex.sdk.rpc.GrantReply;
import com.calrivex.sdk.rpc.Task;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SearchTask {
    /**
     * Seconds left on the countdown; each tick lowers it, so a stopped timer keeps what remains.
     */
    private int mTime = 10;
    /**
     * Set only after a non-null grant reply, and it blocks later grants until reset.
     */
    private boolean mTaskFinished;
    private Disposable mDisposable;
    private int mPageFinished = 0;
    private boolean mTimeMet = false;
    private boolean mTouchMet = false;
    /**
     * Total qualifying scrolls, never cleared by reset.
     */
    private int touchCount ;
    /**
     * Keys searched through the life of the instance; nothing removes them.
     */
    private ArrayList<String> mSearchedKey = new ArrayList<>();


    public static SearchTask getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final SearchTask instance = new SearchTask();
    }

    public void reset() {
        mTime = 10;
        mTaskFinished = false;
        mTimeMet = false;
        mPageFinished = 0;
    }


    public void start() {
        // This keeps a second timer from starting while one is running.
        if (mDisposable == null || mDisposable.isDisposed()) {
            // Emits 0 to mTime-1, one per second starting at once, on the main thread. Each tick
            // counts mTime down, so a start after stop() runs only the ticks still to come.
            mDisposable = Flowable.intervalRange(0, mTime, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mTime--;
                            // Logs the tick index, not the remaining mTime.
                            Log.i("yian", "mTime = " + aLong);
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            mTimeMet = true;
                            Log.i("yian", "mTime over");
                        }
                    })
                    .subscribe();
        }
    }


    public void stop() {
        // Disposing before the last tick means doOnComplete never runs, so mTimeMet stays false.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void touch(int distance) {
        // only scrolls larger than 20 in either direction are counted
        if (distance > 20 || distance < -20) {
            touchCount++;
            // Example: with the timer done and two pages loaded, the 10th, 20th, and later
            // qualifying scrolls call finish. Scrolls made before then still advance touchCount.
            if (touchCount % 10 == 0 && mTimeMet && mPageFinished > 1) {
                mTouchMet = true;
                finish();
            }
        }
    }

    private void finish() {
        // mTask is null when none was set or when a repeated search key dropped it.
        if (mTask == null || mTaskFinished) {
            return;
        }
        new TaskGrant().grant(mTask.getId(), Constants.ISTASK, 0, new CallBack<GrantReply>() {
            @Override
            public void response(GrantReply grantReply) {
                // A null reply leaves mTaskFinished false, so a later tenth scroll can try again.
                if (grantReply == null) return;
                mTaskFinished = true;
            }
        });
    }

    private Task mTask;

    public void setTask(Task task) {
        mTask = task;
    }

    public Task getTask() {
        return mTask;
    }

    public void addSearchKey(String key) {
        if (key == null) return;
        // a repeated search key drops the current task
        if (!mSearchedKey.contains(key)) {
            mSearchedKey.add(key);
        } else {
            // Example: searching "a", then "b", then "a" again clears the task, so finish does
            // nothing afterward.
            mTask = null;
        }
    }

    public void setPageFinished() {
        // touch needs this count to be at least 2.
        mPageFinished++;
    }


}
