/*
 * Sends a new comment through the shared gRPC stub; the server's Comment reply reaches callBack on
 * the main thread via BaseTask.onNext.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.Comment
import com.calrivex.sdk.rpc.ContentType

class TaskAddComment : BaseTask<Comment>() {
    fun addComment(contentId: Long, content: String, type: String, callBack: CallBack<Comment>) {
        // Only "comment", "news" and "video" map to a content type; any other string yields null.
        val contentType = when(type) {
            "comment" -> ContentType.CComment
            "news" -> ContentType.CNews
            "video" -> ContentType.CVideo
            else -> null
        }
        val comment = Comment.newBuilder().setContentId(contentId.toInt())
                .setContentType(contentType).setContent(content).build()
        mCallBack = callBack
        mStub.addComment(comment, this)
    }
}
