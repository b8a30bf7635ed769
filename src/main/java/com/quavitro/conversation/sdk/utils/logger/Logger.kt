/*
 * Writes SDK messages to logcat under one tag, filtered by the SDK-wide log level. Every warning
 * and error also goes to Graylog whatever that level is, and each one carries the nearest SDK
 * caller outside the logger package.
 */
package com.quavitro.conversation.sdk.utils.logger

import android.util.Log

import com.quavitro.conversation.sdk.QuaviTroSDK

internal object Logger {
    const val PREFIX = "Chat SDK"
    private const val LOG_LENGTH = 250

    internal fun formatMessage(level: Level, message: String): String {
        // Prefixes the level's code point as a character and cuts the message to 250 characters,
        // so a 300-character message keeps its first 250.
        return String.format("%s %s", String(Character.toChars(level.code)), message.take(LOG_LENGTH))
    }

    internal fun invalidParameterLog(parameterName: String): String {
        val log = "Oops. Invalid parameters. The $parameterName parameter should not be empty."
        log(Level.ERROR, log)
        return log
    }

    /**
     * Declaration order matters because log compares ordinals, so a threshold of WARNING prints
     * WARNING, ERROR and SUCCESS.
     */
    enum class Level(val code: Int) {
        VERBOSE(0x261D),
        INFO(0x2139),
        WARNING(0x26A0),
        ERROR(0x274C),
        SUCCESS(0x2705)
    }

    fun log(level: Level, message: String) {
        if (level.ordinal >= QuaviTroSDK.logLevel.ordinal) {
            when (level) {
                Level.VERBOSE -> Log.v(PREFIX, formatMessage(level, message))
                Level.INFO -> Log.i(PREFIX, formatMessage(level, message))
                Level.WARNING -> Log.w(PREFIX, formatMessage(level, message))
                Level.ERROR -> Log.e(PREFIX, formatMessage(level, message))
                Level.SUCCESS -> Log.i(PREFIX, formatMessage(level, message))
            }
        }
        if (level.ordinal == Level.WARNING.ordinal || level.ordinal == Level.ERROR.ordinal) {
            // Frames in the logger package, GraylogManager included, are dropped, so the first
            // remaining frame is the SDK code that called log.
            val caller = Thread.currentThread()
                .stackTrace
                .filter { it.className.startsWith("com.quavitro.conversation.sdk") && !it.className.startsWith(Logger::class.java.`package`.name) }
            val logToSend = GraylogManager.format(level, message.take(LOG_LENGTH), caller.firstOrNull())
            GraylogManager.log(logToSend)
        }
    }
}
