package com.garlatia.toutiao.grpc

import com.calrivex.sdk.rpc.SDKGrpc

import io.grpc.stub.MetadataUtils

class Stub {
    private lateinit var stub: SDKGrpc.SDKStub

    fun update() {
        init()
    }

    init {
        init()
    }

    private fun init() {
        val metadata = Header.init()
        stub = SDKGrpc.newStub(Header.channel())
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
