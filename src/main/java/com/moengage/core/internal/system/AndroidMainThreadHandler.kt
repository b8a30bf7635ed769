/*
 * Runs lambdas on the Android main thread by posting them to a Handler bound to the main Looper.
 */
package com.moengage.core.internal.system

import android.os.Handler
import android.os.Looper
import com.moengage.core.internal.logger.Logger

internal class AndroidMainThreadHandler : MainThreadHandler {
    val handler = Handler(Looper.getMainLooper())
    override fun handle(lambda: () -> Unit) {
        handler.post {
            try {
                Logger.print {
                    "Core_" + "AndroidMainThreadHandler handle() : Posted Task"
                }
                lambda.invoke()
            } catch (t: Throwable) {
                // Any Throwable from the lambda is logged at level 1 and not rethrown, so a
                // failing task does not escape the main-thread message.
                Logger.print(1, t) {
                    "Core_" + "AndroidMainThreadHandler handle() :"
                }
            }
        }
    }
}
