/*
 * Collects the constant string keys used to tag event messages.
 */
package com.garlatia.toutiao.event

object EventMessageKey {
    const val grant = "grant"
    const val grantDetail = "grantdetail"
    const val taskTop = "taskTop"
    const val webtask = "webtask"
    const val like = "like"
    const val redNum = "rednum"
    const val progress = "pro"
    const val searchNum = "searchNum"
    const val PUSH = "push"
}
