/*
 * Fetches the tasks of one type: the enum's number goes into a general request, and the stored
 * callback receives a reply listing the tasks.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.GeneralRequest
import com.calrivex.sdk.rpc.TaskReply
import com.calrivex.sdk.rpc.TaskType

class TaskTask: BaseTask<TaskReply>() {
    fun getTaskByType(type: TaskType, callBack: CallBack<TaskReply>) {
        mCallBack = callBack
        mStub.getTask(GeneralRequest.newBuilder().setType(type.number).build(), this)
    }
}
