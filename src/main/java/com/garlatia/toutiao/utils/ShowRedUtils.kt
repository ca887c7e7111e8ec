package com.garlatia.toutiao.utils

import android.content.Context
import android.widget.Toast

/** Tells the user the coins just granted. */
object ShowRedUtils {
    fun show(context: Context, coin: Int) {
        if (coin > 0) Toast.makeText(context, "恭喜获得 $coin 金币", Toast.LENGTH_SHORT).show()
    }
}
