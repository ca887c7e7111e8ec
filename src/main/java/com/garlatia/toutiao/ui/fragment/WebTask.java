/*
 * A singleton tracks one web-page reading task and grants its reward once the page has been viewed
 * long enough. start() runs a one-second timer up to the task's minimum stay, setPageFinished()
 * counts page loads, and each of these paths ends in finish(). finish() sends a single grant
 * request only when the timer is met, no request is in flight and none has finished yet. The
 * result is then posted as a sticky "webtask" event. setTask() should run before start() so the
 * timer uses the task's stay, and release() resets the state for the next task.
 */
package com.garlatia.toutiao.ui.fragment;

import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.event.EventMessagePoster;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskGrant;
import com.calrivex.sdk.rpc.GrantReply;
import com.calrivex.sdk.rpc.Task;
import com.calrivex.sdk.rpc.TaskCategory;
import com.calrivex.sdk.rpc.TaskType;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WebTask {
    private Disposable mDisposable;
    private int mTime = 1;//当前计时秒数
    private int TIME_TOTAL = 10;//最大时长
    private int mPageFinished = 0;//加载完成

    private boolean mTimeMet = false;//时长达标
    private boolean mTaskFinished = false;//任务完成
    private boolean mLoading = false;//请求中
    private Task mTask ;

    //是否需要完成奖励，需要奖励则必须加载完成两次
    private boolean isReward = false;

    public static WebTask getInstance(){
        return WebTask.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final WebTask instance = new WebTask();
    }

    public void start(){
        // Once the stay is met, start does nothing until release() resets it.
        if (mTimeMet) return;

        if (mDisposable == null || mDisposable.isDisposed()) {
            // intervalRange emits mTime through TIME_TOTAL, starting at once and then once a
            // second. With mTime 1 and TIME_TOTAL 10 it emits 1..10 and completes about 9 s later.
            // After a stop at 4, a restart emits 4..10, so the timing resumes rather than
            // restarting.
            mDisposable = Flowable.intervalRange(mTime, TIME_TOTAL - mTime + 1, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Saving each tick lets a later start() continue from the same second.
                            mTime = aLong.intValue();
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // The flag must be set before finish(), which returns early while it
                            // is false.
                            mTimeMet = true;
                            finish();
                        }
                    })
                    .subscribe();
        }

    }

    public void stop() {
        if (mDisposable != null) mDisposable.dispose();
    }

    private void finish() {
        if (mTask == null || !mTimeMet || mLoading || mTaskFinished){
            return;
        }

        // The number of the category and the type are compared. This overwrites any value passed
        // to setIsReward() each time this line runs.
        if (mTask.getCategory().getNumber() == TaskCategory.TaskReward_VALUE && mTask.getType().getNumber() == TaskType.HudongAd_VALUE){
            isReward = true;
        }else{
            isReward = false;
        }

        // 需要两次加载完成的页面，且加载次数不足，拦截
        if (isReward && mPageFinished < 2){
            return;
        }

        // Setting this before the async call stops repeated finish() calls from sending a second
        // grant.
        mLoading = true;
        new TaskGrant().grant(mTask.getId(), Constants.ISTASK, 0, new CallBack<GrantReply>() {
            @Override
            public void response(GrantReply response) {
                mLoading = false;
                // This is marked done even when the response is null, so a failed grant is not
                // retried.
                mTaskFinished = true;
                if (response == null) return;

                EventMessagePoster.INSTANCE.postSticky("webtask", response.getCoin());
            }
        });

    }

    public void setTask(Task _task) {
        mTask = _task;
        if (mTask != null){
            // This must come before start(). release() leaves TIME_TOTAL unchanged.
            TIME_TOTAL = mTask.getMinStay();
        }
    }
    public Task getTask() {
        return mTask;
    }

    public void setPageFinished() {
        // A reward task needs two loads, so each load is counted and the grant is re-checked.
        mPageFinished ++;
        finish();
    }
    public void setIsReward(boolean _isReward) {
        isReward = _isReward;
        finish();
    }

    public void release() {
        // Stopping first disposes the timer, so a late completion cannot call finish() on the
        // cleared state.
        stop();
        mTask = null;
        mTime = 1;
        mTimeMet = false;
        mPageFinished = 0;
        mLoading = false;
        mTaskFinished = false;
    }
}
