/*
 * Resolves a dimension resource to whole pixels through the application's resources.
 */
package com.garlatia.toutiao.utils

import com.garlatia.toutiao.MyApplication

object ResourceUtil {
    fun getDimensionPixelSize(id: Int): Int = MyApplication.getInstance().resources.getDimensionPixelSize(id)
}
