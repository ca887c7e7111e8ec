/*
 * Asks for the withdraw quota with the shared empty default request, and this task receives the
 * reply for the stored callback.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.EmptyRequest
import com.calrivex.sdk.rpc.WithdrawQuotaReplay

class TaskWithdrawQuota: BaseTask<WithdrawQuotaReplay>() {
    fun withDrawQuota(callBack: CallBack<WithdrawQuotaReplay>) {
        mCallBack = callBack
        mStub.withdrawQuota(EmptyRequest.getDefaultInstance(), this)
    }
}
