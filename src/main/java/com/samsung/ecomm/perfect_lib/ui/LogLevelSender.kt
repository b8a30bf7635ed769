/*
 * Maps the shared module's LogLevel onto the SDK's LogLevel and forwards the message to the
 * activity's sendLogs.
 */
package com.samsung.ecomm.perfect_lib.ui

import unnamed.LogLevel as SdkLogLevel
import com.samsung.ecomm.perfect_lib.sendLogs
import com.samsung.shared_vto.LogLevel

internal class LogLevelSender(
    private val activity: WatchVTOActivity,
) : Function2<LogLevel, String, Unit> {
    override fun invoke(
        level: LogLevel,
        message: String,
    ) {
        val sdkLevel =
            when (level) {
                LogLevel.DEBUG -> SdkLogLevel.DEBUG
                LogLevel.ERROR -> SdkLogLevel.ERROR
                LogLevel.INFO -> SdkLogLevel.INFO
                LogLevel.WARNING -> SdkLogLevel.WARNING
            }
        activity.sendLogs(sdkLevel, message)
    }
}
