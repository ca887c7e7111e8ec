/*
 * Builds the gRPC blocking stub for the SDK service, along with the metadata headers sent with
 * every call. Each read of instance rebuilds the headers from the stored user, so a changed token
 * takes effect. The TLS channel to HOST_URL and PORT is created on the first read and then reused,
 * so later changes to HOST_URL or PORT only affect channels built afterwards by channel().
 */
package com.garlatia.toutiao.grpc

import com.garlatia.toutiao.MyApplication
import com.garlatia.toutiao.contant.Constants
import com.garlatia.toutiao.utils.ChannelUtils
import com.garlatia.toutiao.utils.SharedPreferencesUtils
import com.calrivex.sdk.rpc.SDKGrpc

import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.Metadata
import io.grpc.stub.MetadataUtils

object Header {

    private lateinit var headers: Metadata
    var HOST_URL = "rpc.example"
    var PORT = 8081

    lateinit var stub: SDKGrpc.SDKBlockingStub
    private lateinit var mChannel: ManagedChannel

    val instance: SDKGrpc.SDKBlockingStub
        get() {
            headers = init()
            if (!::mChannel.isInitialized) mChannel = channel()
            stub = SDKGrpc.newBlockingStub(mChannel)

            // Wraps the stub so that the freshly built metadata is attached to each outgoing
            // request.
            stub = MetadataUtils.attachHeaders(stub, headers)

            return stub
        }

    fun channel(): ManagedChannel =
        ManagedChannelBuilder.forAddress(HOST_URL, PORT)
            .useTransportSecurity()
            .build()

    fun init(): Metadata {
        val user = SharedPreferencesUtils.getInstance().user
        val metadata = Metadata()
        metadata.put(Metadata.Key.of("app_key", Metadata.ASCII_STRING_MARSHALLER), Constants.APP_KEY)
        // The token header is sent only when a user is stored; a user with a null token sends an
        // empty string.
        if (user != null) {
            metadata.put(Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER), user.token ?: "")
        }
        metadata.put(Metadata.Key.of("os_type", Metadata.ASCII_STRING_MARSHALLER), "1")
        metadata.put(Metadata.Key.of("channel", Metadata.ASCII_STRING_MARSHALLER), "garlatia")
        val versionCode = ChannelUtils.getVersionCode(MyApplication.instance)
        metadata.put(
            Metadata.Key.of("version", Metadata.ASCII_STRING_MARSHALLER),
            versionCode.toString()
        )
        return metadata
    }
}
