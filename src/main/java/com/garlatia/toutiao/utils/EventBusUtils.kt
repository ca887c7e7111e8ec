/*
 * register skips a subscriber that is already registered, since EventBus throws on a second
 * registration; unRegister passes straight through.
 */
package com.garlatia.toutiao.utils

import org.greenrobot.eventbus.EventBus

object EventBusUtils {
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unRegister(subscriber: Any) = EventBus.getDefault().unregister(subscriber)
}
