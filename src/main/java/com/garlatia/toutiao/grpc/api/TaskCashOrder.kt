/*
 * Requests one page of up to 20 cash orders after lastId and delivers the FeedListReply to
 * callBack through BaseTask.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.FeedListReply
import com.calrivex.sdk.rpc.GeneralRequest

class TaskCashOrder: BaseTask<FeedListReply>() {

    fun getCashOrder(lastId: Long, callBack: CallBack<FeedListReply>) {
        val feedListRequest = GeneralRequest.newBuilder().setCount(20).setLastId(lastId).build()
        // Stored before the call, so onNext finds it when the reply arrives.
        mCallBack = callBack
        mStub.getCashOrder(feedListRequest, this)
    }
}
