package com.zendevia.sdk.internal.timber

import android.util.Log
import com.zendevia.logger.LogAppender
import com.zendevia.logger.LogFilter
import com.zendevia.logger.LogLevel
import timber.log.Timber

/**
 * Writes every entry to Timber, under the entry's tag; the trees the app plants decide where it goes.
 */
internal class TimberLogAppender : LogAppender {

    override val filter: LogFilter = LogFilter { _, _, _, _ -> true }

    override fun appendLog(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        val priority = when (level) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
        Timber.tag(tag).log(priority, throwable, message)
    }
}
