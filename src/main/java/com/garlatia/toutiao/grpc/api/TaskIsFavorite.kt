/*
 * Asks whether a news or video item is favorited; the BoolReply reaches callBack on the main
 * thread.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.contant.Constants
import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.BoolReply
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.GeneralRequest

class TaskIsFavorite: BaseTask<BoolReply>() {

    fun isFavorite(categoryId: Int, contentId: Long, type: String, callBack: CallBack<BoolReply>) {
        val generalRequest = GeneralRequest.newBuilder().setCategoryId(categoryId)
                .setContentType(if (type == Constants.ISNEWS) ContentType.CNews else ContentType.CVideo).setContentId(contentId).build()
        mCallBack = callBack
        mStub.isFavorite(generalRequest, this)
    }

}
