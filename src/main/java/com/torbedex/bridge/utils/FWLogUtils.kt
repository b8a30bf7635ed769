package com.torbedex.bridge.utils

import android.util.Log

/**
 * The bridge's log; the message is built only when the line is written.
 */
object FWLogUtils {
    private const val TAG = "FWFlutterBridge"

    @JvmStatic
    fun log(priority: Int = Log.DEBUG, message: () -> Any) {
        Log.println(priority, TAG, message().toString())
    }
}
