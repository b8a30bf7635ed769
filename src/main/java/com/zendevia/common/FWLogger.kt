/*
 * Provides a process-wide logger that writes to Android's Log only after setDebug(true) has been
 * called; until then every logging call does nothing. Each message is prefixed with the calling
 * class and method, taken from the current stack trace.
 */
package com.zendevia.common

import android.util.Log
import kotlin.text.substringAfterLast

object FWLogger {

    private const val DEFAULT_TAG = "FW-SDK"

    /**
     * Starts false, so nothing is logged by default.
     */
    private var isDebug = false

    fun setDebug(debug: Boolean) {
        isDebug = debug
    }

    // Finds the first stack frame outside FWLogger and formats it as "[Class.method] ".
    private fun getCallerInfo(): String {
        // Skips frames whose class name starts with FWLogger's name, which includes its nested
        // classes; a caller com.app.Player.play becomes "[Player.play] ", and if no frame is found
        // the prefix is empty.
        val element = Throwable().stackTrace.find {
            !it.className.startsWith(FWLogger::class.java.name)
        }
        element ?: return ""
        return "[${element.className.substringAfterLast('.')}." +
                "${element.methodName}] "
    }

    fun d(msg: String, tag: String = DEFAULT_TAG) {
        if (isDebug) Log.d(tag, getCallerInfo() + msg)
    }

    fun w(msg: String, tag: String = DEFAULT_TAG) {
        if (isDebug) Log.w(tag, getCallerInfo() + msg)
    }

    fun v(msg: String, tag: String = DEFAULT_TAG) {
        if (isDebug) Log.v(tag, getCallerInfo() + msg)
    }

    fun i(msg: String, tag: String = DEFAULT_TAG) {
        if (isDebug) Log.i(tag, getCallerInfo() + msg)
    }

    fun e(msg: String, throwable: Throwable, tag: String = DEFAULT_TAG) {
        if (isDebug) Log.e(tag, getCallerInfo() + msg, throwable)
    }

    fun e(msg: String, tag: String = DEFAULT_TAG) {
        if (isDebug) Log.e(tag, getCallerInfo() + msg)
    }
}
