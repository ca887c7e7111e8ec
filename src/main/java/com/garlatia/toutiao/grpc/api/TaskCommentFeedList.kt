/*
 * Fetches a page of up to 20 comments on one piece of content, identified by category, content id
 * and type, continuing after lastId; the FeedListReply goes to callBack.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.FeedListReply
import com.calrivex.sdk.rpc.GeneralRequest

class TaskCommentFeedList: BaseTask<FeedListReply>() {
    fun getCommentFeedList(categoryId: Int, lastId: Long, contentId: Long, type: String, callBack: CallBack<FeedListReply>) {
        val contentType = when(type) {
            "comment" -> ContentType.CComment
            "news" -> ContentType.CNews
            "video" -> ContentType.CVideo
            else -> null
        }
        // The page size is fixed at 20 whatever the caller needs.
        val feedListRequest = GeneralRequest.newBuilder().setCategoryId(categoryId)
                .setContentType(contentType).setContentId(contentId).setCount(20).setLastId(lastId).build()
        mCallBack = callBack
        mStub.getComment(feedListRequest, this)
    }
}
