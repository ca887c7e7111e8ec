/*
 * Generic single-method callback that receives a response of type T.
 */
package com.garlatia.toutiao.grpc

interface CallBack<T> {
    fun response(resp:T)
}
