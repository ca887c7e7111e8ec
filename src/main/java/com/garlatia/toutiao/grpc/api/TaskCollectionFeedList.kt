/*
 * Asks the rpc stub for a page of the user's favorites, 20 at a time after lastId. Any type other
 * than news is requested as video. The callback is stored on the task before the task itself is
 * passed to the stub.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.contant.Constants
import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.FeedListReply
import com.calrivex.sdk.rpc.GeneralRequest

class TaskCollectionFeedList: BaseTask<FeedListReply>() {
    fun getFavorite(lastId: Long, type: String, callBack: CallBack<FeedListReply>) {
        val contentType = if (type == Constants.ISNEWS) ContentType.CNews else ContentType.CVideo
        val request = GeneralRequest.newBuilder().setContentType(contentType).setLastId(lastId).setCount(20).build()
        mCallBack = callBack
        mStub.getFavorite(request, this)
    }
}
