/*
 * Queries the grant status of one content item, mapping its type the same way as TaskGrant, and
 * passes the BoolReply to callBack.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.contant.Constants
import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.BoolReply
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.GeneralRequest

class TaskIsGrant: BaseTask<BoolReply>() {
    fun isGranted(contentId: Long, type: String, callBack: CallBack<BoolReply>) {
        val contentType = when (type) {
            Constants.ISNEWS -> ContentType.CNews
            Constants.ISVIDEO -> ContentType.CVideo
            Constants.ISTASK -> ContentType.CTask
            Constants.ISAD -> ContentType.CAd
            else -> null
        }

        // The callback is stored before the request is built and sent, so it is in place when
        // onNext runs.
        mCallBack = callBack
        val request = GeneralRequest.newBuilder().setContentId(contentId).setContentType(contentType).build()
        mStub.isGranted(request, this)
    }
}
