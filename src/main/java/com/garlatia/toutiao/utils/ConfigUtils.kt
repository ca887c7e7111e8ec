package com.garlatia.toutiao.utils

/** Reads the server's config values stored at the start. */
object ConfigUtils {
    fun getConfig(key: String): String? =
        SharedPreferencesUtils.getInstance().reply?.configsMap?.get(key)

    /** "1" while the app is in review: only some categories show. */
    fun getSwitch(): String = getConfig("switch") ?: "0"
}
