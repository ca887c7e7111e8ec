/*
 * Submits an invite code inside a User; a code that is not a number is sent as 0.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.EmptyReply
import com.calrivex.sdk.rpc.User

class TaskFillInvite: BaseTask<EmptyReply>() {
    fun fillInvite(code: String, callBack: CallBack<EmptyReply>) {
        mCallBack = callBack
        mStub.fillInvite(User.newBuilder().setInviteCode(code.toIntOrNull() ?: 0).build(), this)
    }
}
