/*
 * Wraps a key and an optional value in an EventMessage and posts it on the default EventBus,
 * either plain or sticky.
 */
package com.garlatia.toutiao.event

import org.greenrobot.eventbus.EventBus

object EventMessagePoster {
    fun post(key: String) = post(key, null)

    fun post(key: String, obj: Any?) = EventBus.getDefault().post(EventMessage(key, obj))

    fun postSticky(key: String, obj: Any?) = EventBus.getDefault().postSticky(EventMessage(key, obj))
}
