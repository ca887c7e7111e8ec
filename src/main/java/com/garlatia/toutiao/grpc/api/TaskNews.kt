/*
 * Fetches one news article by id through the stub, storing the callback first so that the task can
 * deliver the News reply.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.GeneralRequest
import com.calrivex.sdk.rpc.News

class TaskNews: BaseTask<News>() {
    fun getNews(id: Long, callBack: CallBack<News>) {
        val request = GeneralRequest.newBuilder().setContentType(ContentType.CNews).setContentId(id).build()
        mCallBack = callBack
        mStub.getNews(request, this)
    }
}
