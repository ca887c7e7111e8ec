/*
 * Shows a short toast through the application context and skips null or empty messages.
 */
package com.garlatia.toutiao.utils

import android.widget.Toast
import com.garlatia.toutiao.MyApplication

object ToastUtils {
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show()
    }
}
