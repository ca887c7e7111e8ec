/*
 * Fetches the current user with an empty request, and the stored callback receives the User reply.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.EmptyRequest
import com.calrivex.sdk.rpc.User

class TaskCurrentUser: BaseTask<User>() {
    fun getCurrentUser(callBack: CallBack<User>) {
        mCallBack = callBack
        mStub.getCurrentUser(EmptyRequest.getDefaultInstance(), this)
    }
}
