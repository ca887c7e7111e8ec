/*
 * Application entry point. On create it records itself as the global instance, applies server
 * addresses from system properties, sets up the ad environment and ad reporting, and asks the rpc
 * server for app config. That config is stored in preferences and handed to the app's AdManager.
 * It also keeps the signed-in user, cached in memory and backed by preferences.
 */
package com.garlatia.toutiao

import android.app.Application
import com.calrivex.sdk.rpc.ConfigReply
import com.calrivex.sdk.rpc.User
import ad.AdEnvironment
import ad.network.NetworkService
import ad.network.ParamsBuilder
import ad.protocol.AdReportRequest
import com.garlatia.toutiao.contant.Constants
import com.garlatia.toutiao.ad.AdManager
import com.garlatia.toutiao.grpc.CallBack
import com.garlatia.toutiao.grpc.Header
import com.garlatia.toutiao.grpc.Stub
import com.garlatia.toutiao.grpc.api.TaskConfig
import com.garlatia.toutiao.utils.AppUtils
import com.garlatia.toutiao.utils.MyActivityManager
import com.garlatia.toutiao.utils.SharedPreferencesUtils
import io.reactivex.schedulers.Schedulers

class MyApplication : Application() {

    private var mUser: User? = null

    /** The signed-in user, cached from the preferences; null when signed out. */
    var user: User?
        get() {
            // A null result is not cached, so each read while signed out goes back to the
            // preferences.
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
        // The ad server address is applied before AdEnvironment init and the first report, so
        // NetworkService builds Retrofit on it from the start.
        AdEnvironment.URL_SERVER = System.getProperty("ad.server", AdEnvironment.URL_SERVER)
        // also initialises Fresco
        AdEnvironment.getInstance().init(this, Constants.APP_KEY, "garlatia", AppUtils.getDeviceId(this))
        // Two AdManager classes are in use: ad.common.AdManager sends ad events here through the
        // report listener, and the imported one receives providers and ads from the rpc config.
        ad.common.AdManager.get().setAdReportListener { type, adId, unitId -> reportAd(type, adId, unitId) }
        ad.common.AdManager.get().init()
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

    private fun reportAd(type: Int, adId: Int, unitId: Int) {
        // Each report is a query map of the app identity plus ad_id, unit_id and type. It is sent
        // on the io scheduler, and errors are only printed.
        val params = ParamsBuilder().add("ad_id", adId).add("unit_id", unitId).add("type", type).build()
        NetworkService.get().create(AdReportRequest::class.java).requestAdReport(params)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() })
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

        /**
         * Throws a NullPointerException if called before onCreate has set instance.
         */
        fun getInstance(): MyApplication = instance!!

        /** Set when a list should refresh on its next show. */
        var isRefresh: Boolean = false
    }
}
