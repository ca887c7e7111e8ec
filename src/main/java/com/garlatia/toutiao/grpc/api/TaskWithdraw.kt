/*
 * Submits a cash-out order built from the amount, account, real name and pay type exactly as
 * passed in, stores the callback, and has the stub deliver the empty reply to this task.
 */
package com.garlatia.toutiao.grpc.api

import com.garlatia.toutiao.grpc.CallBack
import com.calrivex.sdk.rpc.CashOrder
import com.calrivex.sdk.rpc.CashOrderPayType
import com.calrivex.sdk.rpc.EmptyReply

class TaskWithdraw: BaseTask<EmptyReply>() {
    /** Asks to withdraw amount yuan to the Alipay or WeChat account. */
    fun withDraw(amount: Int, account: String, realName: String, payType: CashOrderPayType, callBack: CallBack<EmptyReply>) {
        val order = CashOrder.newBuilder().setAmount(amount).setAccount(account).setRealname(realName)
                .setPayType(payType).build()
        mCallBack = callBack
        mStub.withdraw(order, this)
    }
}
