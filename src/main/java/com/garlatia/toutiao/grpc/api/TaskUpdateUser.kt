package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.User

class TaskUpdateUser: BaseTask<User>() {
    /** Binds the phone number, checked by the SMS code sent to it. */
    fun updateUser(phone: String, code: String, callBack: CallBack<User>) {
        val user = User.newBuilder().setMobile(phone).setSmsCode(code).build()
        mCallBack = callBack
        mStub.updateUser(user, this)
    }

    /** Changes the nickname (settings). */
    fun updateNickname(nickname: String, callBack: CallBack<User>) {
        mCallBack = callBack
        mStub.updateUser(User.newBuilder().setNickname(nickname).build(), this)
    }
}
