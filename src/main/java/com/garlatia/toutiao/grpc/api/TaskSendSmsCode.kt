/*
 * Requests an SMS code for the given mobile number, storing the callback before the stub call; the
 * reply type is empty.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.EmptyReply
import com.calrivex.sdk.rpc.User

class TaskSendSmsCode: BaseTask<EmptyReply>() {
    fun sendSmsCode(phone: String, callBack: CallBack<EmptyReply>) {
        mCallBack = callBack
        mStub.sendSmsCode(User.newBuilder().setMobile(phone).build(), this)
    }
}
