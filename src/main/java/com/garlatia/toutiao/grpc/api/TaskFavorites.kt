/*
 * Adds or removes a favorite for a news or video item and delivers the EmptyReply to callBack.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.contant.Constants
import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.EmptyReply
import com.calrivex.sdk.rpc.GeneralRequest

class TaskFavorites: BaseTask<EmptyReply>() {

    fun doFavorite(categoryId: Int, contentId: Long, favorite: Boolean, type: String, callBack: CallBack<EmptyReply>) {
        // Any type other than Constants.ISNEWS, including task or ad types, is sent as video.
        val contentType = if (type == Constants.ISNEWS) ContentType.CNews else ContentType.CVideo
        val generalRequest = GeneralRequest.newBuilder().setCategoryId(categoryId)
                .setContentType(contentType).setContentId(contentId).build()
        mCallBack = callBack
        // favorite is the current state: false adds the favorite and true deletes it, so each call
        // toggles.
        if (!favorite) mStub.setFavorite(generalRequest, this) else mStub.deleteFavorite(generalRequest, this)
    }
}
