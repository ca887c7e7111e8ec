package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.BoolReply
import com.calrivex.sdk.rpc.ContentType
import com.calrivex.sdk.rpc.GeneralRequest

class TaskIsFavorite: BaseTask<BoolReply>() {

    fun isFavorite(categoryId: Int, contentId: Long, callBack: CallBack<BoolReply>) {
        // Content type is always CComment here, whatever contentId refers to; callers cannot pass
        // a type.
        val generalRequest = GeneralRequest.newBuilder().setCategoryId(categoryId)
                .setContentType(ContentType.CComment).setContentId(contentId).build()
        mCallBack = callBack
        mStub.isFavorite(generalRequest, this)
    }

}
