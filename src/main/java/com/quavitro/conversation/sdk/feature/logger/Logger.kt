package com.quavitro.conversation.sdk.feature.logger

import android.util.Log
import com.quavitro.conversation.sdk.QuaviTroSDK
import logging.GraylogAppender
import logging.GraylogConfig

/**
 * Internal logger which prefixes all logs within SDK and forwards warnings and errors to a remote appender.
 */
internal object Logger {
    /**
     * Android log calls reject tags longer than 23 characters, hence the take(23) below.
     */
    private const val PREFIX = "[Conversation SDK]"
    private const val MAX_LOG_LENGTH = 4_000

    internal fun log(
        level: Level = Level.VERBOSE,
        tag: String = "",
        message: String = "",
        error: Throwable? = null
    ) {
        // Android log tags are limited to 23 characters
        val loggerTag = tag.take(23)
        var loggerMessage = "$PREFIX $message"

        if (error != null) {
            loggerMessage += ": ${error.message}. Caused by ${error.cause}\n${error.stackTraceToString()}"
        }

        // Truncate after appending the error so the whole entry stays within 4000 characters; a
        // long stack trace is cut off, not the message.
        loggerMessage = loggerMessage.take(MAX_LOG_LENGTH)

        //log message in debug console (based on log level)
        if (level >= QuaviTroSDK.logLevel) {
            when (level) {
                // VERBOSE is never printed, even when the SDK log level allows it.
                Level.VERBOSE -> {}
                Level.INFO -> Log.i(loggerTag, loggerMessage)
                Level.WARNING -> Log.w(loggerTag, loggerMessage)
                Level.ERROR -> Log.e(loggerTag, loggerMessage)
            }
        }

        //forward warnings and errors to the remote appender
        if (level >= Level.WARNING) {
            // Skips the logger's own frames to find the first SDK frame outside it; null if none.
            val caller =
                Thread.currentThread().stackTrace.filterNot {
                    // Skip frames from the logger's own package.
                    val packageName = Logger.javaClass.`package`?.name
                    packageName != null && it.className.startsWith(packageName)
                }.find {
                    it.className.startsWith("com.quavitro.conversation.sdk")
                }
            GraylogAppender.appender.append(
                GraylogConfig.config.createEvent(level, loggerMessage, caller)
            )
        }
    }

    /**
     * Declaration order sets severity; the >= comparisons above depend on it.
     */
    @Suppress("unused")
    internal enum class Level {
        VERBOSE,
        INFO,
        WARNING,
        ERROR
    }
}
