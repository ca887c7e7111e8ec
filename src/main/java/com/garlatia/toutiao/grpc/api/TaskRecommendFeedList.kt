/*
 * Requests 10 items recommended for contentId within a category, paging after lastId. news maps to
 * news content and any other type to video. The callback is stored before the stub call, which
 * receives this task as its handler.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.contant.Constants
import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.FeedListReply
import com.calrivex.sdk.rpc.GeneralRequest

class TaskRecommendFeedList: BaseTask<FeedListReply>() {
    fun getRecommend(categoryId: Int, lastId: Long, type: String, contentId: Long, callBack: CallBack<FeedListReply>) {
        val contentType = if (type == Constants.ISNEWS) ContentType.CNews else ContentType.CVideo
        val request = GeneralRequest.newBuilder().setCategoryId(categoryId).setContentType(contentType)
                .setContentId(contentId).setLastId(lastId).setCount(10).build()
        mCallBack = callBack
        mStub.getRecommend(request, this)
    }
}
