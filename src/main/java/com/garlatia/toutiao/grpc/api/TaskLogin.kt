/*
 * Logs in with an open id and token plus this device's id, sending a LoginRequest through the
 * shared stub and delivering the returned User to callBack on the main thread.
 */
package com.garlatia.toutiao.grpc.api

import android.util.Log

import com.garlatia.toutiao.MyApplication
import com.garlatia.toutiao.grpc.CallBack
import com.garlatia.toutiao.utils.AppUtils
import com.calrivex.sdk.rpc.LoginRequest
import com.calrivex.sdk.rpc.User

class TaskLogin: BaseTask<User>() {

    var login: User? = null
    private var err: String? = null

    companion object {
        private val TAG = "TaskLogin"
    }

    fun login(openId: String, token: String, callBack: CallBack<User>) {
        // The device id is read from the application context via AppUtils and logged before use.
        val deviceId = AppUtils.getDeviceId(MyApplication.getInstance())
        Log.i("jdoe", "login device id "+deviceId)
        val loginRequest = LoginRequest.newBuilder().setOpenId(openId).setToken(token).setDeviceId(deviceId).build()
        mCallBack = callBack
        mStub.login(loginRequest, this)
    }
}
