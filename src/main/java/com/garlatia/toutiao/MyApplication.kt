package com.garlatia.toutiao

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Fresco.initialize(this)
    }

    companion object {
        @JvmField
        var instance: MyApplication? = null

        fun getInstance(): MyApplication = instance!!

        /** Set when a list should refresh on its next show. */
        var isRefresh: Boolean = false
    }
}
