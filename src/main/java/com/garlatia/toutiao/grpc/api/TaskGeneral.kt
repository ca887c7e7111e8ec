/*
 * Loads one page of 20 records into a FeedListReply for callBack: transactions when type is
 * Constants.ISGOLD, cash orders otherwise.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.contant.Constants
import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.FeedListReply
import com.calrivex.sdk.rpc.GeneralRequest

class TaskGeneral: BaseTask<FeedListReply>() {

    fun general(lastId: String, type: String, callBack: CallBack<FeedListReply>) {
        // lastId arrives as a string and must parse as a Long; otherwise toLong throws before any
        // request is sent.
        val generalRequest = GeneralRequest.newBuilder().setCount(20).setLastId(lastId.toLong()).build()
        mCallBack = callBack
        if (type == Constants.ISGOLD) {
            mStub.getTransaction(generalRequest, this)
        } else {
            mStub.getCashOrder(generalRequest, this)
        }
    }
}
