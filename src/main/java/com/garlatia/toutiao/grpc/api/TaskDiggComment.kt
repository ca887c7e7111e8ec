/*
 * Sends a like for the comment with the given id, always with the comment content type, and
 * delivers the empty reply to the stored callback.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.EmptyReply
import com.calrivex.sdk.rpc.GeneralRequest

class TaskDiggComment: BaseTask<EmptyReply>() {
    /** Likes the comment with this id; type is "comment". */
    fun diggComment(id: Long, type: String, callBack: CallBack<EmptyReply>) {
        val request = GeneralRequest.newBuilder().setContentType(ContentType.CComment).setContentId(id).build()
        mCallBack = callBack
        mStub.diggComment(request, this)
    }
}
