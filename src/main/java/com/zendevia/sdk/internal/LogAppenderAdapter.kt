/*
 * Passes only entries whose target is EXTERNAL to the host app's FwLogAppender, converting the
 * level by its name.
 */
package com.zendevia.sdk.internal

import com.zendevia.logger.LogAppender
import com.zendevia.logger.LogFilter
import com.zendevia.logger.LogLevel
import com.zendevia.logger.LogTarget
import com.zendevia.sdk.FwLogAppender
import com.zendevia.sdk.FwLogLevel

/**
 * Hands the host app's appender the entries logged for it ([LogTarget.EXTERNAL]).
 */
internal class LogAppenderAdapter(private val fwLogAppender: FwLogAppender) : LogAppender {

    override val filter: LogFilter = LogFilter { target, _, _, _ -> target == LogTarget.EXTERNAL }

    override fun appendLog(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        // valueOf throws IllegalArgumentException if a LogLevel name has no FwLogLevel of the same
        // name.
        fwLogAppender.appendLog(FwLogLevel.valueOf(level.name), tag, message, throwable)
    }
}
