package com.zendevia.logger

/**
 * Receives the log entries that its [filter] accepts.
 */
interface LogAppender {
    val filter: LogFilter

    fun appendLog(level: LogLevel, tag: String, message: String, throwable: Throwable?)
}

/**
 * Decides which entries an appender receives.
 */
fun interface LogFilter {
    fun isLoggable(target: LogTarget, level: LogLevel, tag: String, throwable: Throwable?): Boolean
}
