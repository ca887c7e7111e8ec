/*
 * Asks the server for app configuration by sending the installed version code, and passes the
 * ConfigReply to callBack on the main thread.
 */
package com.garlatia.toutiao.grpc.api

import android.util.Log

import com.garlatia.toutiao.MyApplication
import com.garlatia.toutiao.grpc.CallBack
import com.garlatia.toutiao.utils.ChannelUtils
import com.calrivex.sdk.rpc.ConfigReply
import com.calrivex.sdk.rpc.ConfigRequest

class TaskConfig: BaseTask<ConfigReply>() {

    companion object {
        private val TAG = "TaskConfig"
    }

    fun getConfig(callBack: CallBack<ConfigReply>) {
        // The version code is read from the application context through ChannelUtils and is the
        // only field set on the request.
        val version = ChannelUtils.getVersionCode(MyApplication.getInstance())
        Log.e("==Code==", ""+version.toString())
        val configRequest = ConfigRequest.newBuilder().setVersionCode(version).build()
        mCallBack = callBack
        mStub.config(configRequest, this)
    }
}
