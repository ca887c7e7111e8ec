package com.garlatia.toutiao

import android.app.Application
import com.calrivex.sdk.rpc.ConfigReply
import com.calrivex.sdk.rpc.User
import com.facebook.drawee.backends.pipeline.Fresco
import com.garlatia.toutiao.ad.AdManager
import com.garlatia.toutiao.grpc.CallBack
import com.garlatia.toutiao.grpc.Header
import com.garlatia.toutiao.grpc.Stub
import com.garlatia.toutiao.grpc.api.TaskConfig
import com.garlatia.toutiao.utils.MyActivityManager
import com.garlatia.toutiao.utils.SharedPreferencesUtils

class MyApplication : Application() {

    private var mUser: User? = null

    /** The signed-in user, cached from the preferences; null when signed out. */
    var user: User?
        @JvmName("getUser_2") get() {
            if (mUser == null) mUser = SharedPreferencesUtils.getInstance().user
            return mUser
        }
        set(value) {
            mUser = value
            SharedPreferencesUtils.getInstance().user = value
        }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(MyActivityManager())
        // the server's address can be set for this machine
        Header.HOST_URL = System.getProperty("rpc.host", Header.HOST_URL)
        Header.PORT = Integer.getInteger("rpc.port", Header.PORT)
        Fresco.initialize(this)
        TaskConfig().getConfig(object : CallBack<ConfigReply> {
            override fun response(resp: ConfigReply) = saveConfig(resp)
        })
    }

    private fun saveConfig(reply: ConfigReply) {
        val prefs = SharedPreferencesUtils.getInstance()
        prefs.reply = reply
        prefs.newsCategories = reply.newsCategoriesList
        prefs.videoCategories = reply.videoCategoriesList
        prefs.withdraw = reply.withdrawList
        AdManager.get().setAdProviders(reply.adProvidersList)
        AdManager.get().setAds(reply.adsList)
    }

    fun isLogin(): Boolean = user != null

    /** Rebuilds the gRPC stub so that its headers carry the current user's token. */
    fun initGrpc() {
        Stub.get().update()
    }

    fun updateTokenAndUid(token: String?, uid: String?) {
        SharedPreferencesUtils.getInstance().saveToken(token)
    }

    companion object {
        @JvmField
        var instance: MyApplication? = null

        fun getInstance(): MyApplication = instance!!

        /** Set when a list should refresh on its next show. */
        var isRefresh: Boolean = false
    }
}
