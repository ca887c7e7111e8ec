package com.garlatia.toutiao.grpc.api

import android.util.Log

import com.garlatia.toutiao.MyApplication
import com.garlatia.toutiao.grpc.CallBack
import com.garlatia.toutiao.grpc.Stub
import com.garlatia.toutiao.utils.ToastUtils
import com.calrivex.sdk.rpc.SDKGrpc
import com.calrivex.sdk.rpc.User

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Each task is its own gRPC response observer, so one instance serves one call at a time; a later
 * call replaces mCallBack for replies still pending.
 */
abstract class BaseTask<T>: StreamObserver<T> {

    companion object {
        private val TAG = "BaseTask"
    }

    protected var mStub: SDKGrpc.SDKStub = Stub.get().getStub()

    var mCallBack: CallBack<T>? = null

    override fun onNext(t: T) {
        // hand the reply over to the callback on the main thread
        Observable.create(ObservableOnSubscribe<T> { emitter -> emitter.onNext(t!!) }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // mCallBack is read on the main thread at delivery time, so a callback cleared
                    // before then receives nothing.
                    if (mCallBack != null) {
                        mCallBack!!.response(it)
                    }
                }, Consumer {
                    Log.i(TAG, "msg = " + it.message)
                })
    }

    override fun onError(throwable: Throwable) {
        // Failures never reach mCallBack; they are only logged and shown as a toast (on the main thread).
        Log.i(BaseTask.TAG, "msg = " + throwable.message)
        AndroidSchedulers.mainThread().scheduleDirect {
            ToastUtils.show(throwable.message)
            // the server reports an expired session this way; drop the cached user
            if ("UNKNOWN: 用户未登录" == throwable.message) {
                MyApplication.getInstance().user = null
                ToastUtils.show("登录状态失效，请重新登录")
            }
        }
    }

    override fun onCompleted() {

    }
}
