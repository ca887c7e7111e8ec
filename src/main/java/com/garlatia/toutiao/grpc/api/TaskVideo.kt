/*
 * Loads one video by id: the request is tagged as video content with that id, the callback is
 * stored, then the stub is called with this task receiving the reply.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.GeneralRequest
import com.calrivex.sdk.rpc.Video

class TaskVideo: BaseTask<Video>() {
    fun getVideo(id: Long, callBack: CallBack<Video>) {
        val request = GeneralRequest.newBuilder().setContentType(ContentType.CVideo).setContentId(id).build()
        mCallBack = callBack
        mStub.getVideo(request, this)
    }
}
