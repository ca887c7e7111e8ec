/*
 * Sends a grant request for a piece of content with a count, and passes the GrantReply to callBack
 * on the main thread.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.contant.Constants
import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.GeneralRequest
import com.calrivex.sdk.rpc.GrantReply

class TaskGrant: BaseTask<GrantReply>() {
    fun grant(content_id: Int, type: String, count: Int, callback: CallBack<GrantReply>) {
        // Maps the four Constants type strings to content types, for example Constants.ISAD gives
        // CAd; anything else yields null.
        val contentType = when (type) {
            Constants.ISNEWS -> ContentType.CNews
            Constants.ISVIDEO -> ContentType.CVideo
            Constants.ISTASK -> ContentType.CTask
            Constants.ISAD -> ContentType.CAd
            else -> null
        }
        // content_id is widened from Int to Long for the request.
        val request = GeneralRequest.newBuilder().setContentType(contentType).setContentId(content_id.toLong())
                .setCount(count).build()
        mCallBack = callback
        mStub.grant(request, this)
    }

}
