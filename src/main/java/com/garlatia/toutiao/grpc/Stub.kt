/*
 * Holds one shared asynchronous SDK stub on its own channel from Header.channel(), created lazily
 * on the first get(). Calling update() rebuilds the headers, for example after the stored token
 * changes, and keeps the same channel.
 */
package com.garlatia.toutiao.grpc

import com.calrivex.sdk.rpc.SDKGrpc

import io.grpc.stub.MetadataUtils

class Stub {
    private lateinit var stub: SDKGrpc.SDKStub
    private val channel = Header.channel()

    fun update() {
        init()
    }

    init {
        init()
    }

    private fun init() {
        val metadata = Header.init()
        stub = SDKGrpc.newStub(channel)
        stub = MetadataUtils.attachHeaders(stub, metadata)
    }

    fun getStub(): SDKGrpc.SDKStub {
        return this.stub
    }

    private object InstanceHolder {
        var mInstance = Stub()
    }

    companion object {
        fun get(): Stub {
            return InstanceHolder.mInstance
        }
    }
}
