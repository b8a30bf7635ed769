/*
 * Installs the crash handler as the process-wide default once, keeping the previous default so
 * crashes still reach it.
 */
package com.moengage.core.internal.debugger.crashtracker

import android.content.Context
import com.moengage.core.internal.logger.Logger

internal object CrashTrackerManager {

    private var isUnCaughtExceptionHandlerRegistered = false

    internal fun register(context: Context) {
        Logger.print { "Core_CrashTrackerManager register(): " }
        // The flag prevents wrapping the handler again, which would record each crash twice.
        if (!isUnCaughtExceptionHandlerRegistered) {
            Thread.setDefaultUncaughtExceptionHandler(
                CrashExceptionHandler(
                    context,
                    Thread.getDefaultUncaughtExceptionHandler(),
                ),
            )
            isUnCaughtExceptionHandlerRegistered = true
        }
    }
}
