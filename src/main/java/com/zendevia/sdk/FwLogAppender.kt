package com.zendevia.sdk

/**
 * Receives the SDK's log entries meant for the host app.
 */
interface FwLogAppender {
    fun appendLog(level: FwLogLevel, tag: String, message: String, throwable: Throwable?)
}

enum class FwLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
