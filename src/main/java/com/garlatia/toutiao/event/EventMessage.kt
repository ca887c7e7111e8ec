package com.garlatia.toutiao.event

/** What EventMessagePoster sends on the EventBus: a key from EventMessageKey and its value. */
class EventMessage(val key: String, val obj: Any?)
