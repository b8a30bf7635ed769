/*
 * Forwards remote-targeted warnings and errors to the pixel service's log end point. The filter
 * selects the entries. appendLog then checks tracking consent, maps the level to a Severity and
 * has LogWriter build the JSON body on the calling thread. It posts the body from a coroutine on a
 * supervised IO scope through postWithToken. The post's result is not read, so a missing token or
 * a failed request drops the entry silently.
 */
package com.zendevia.remotelogger.internal

import com.zendevia.authentication.Authenticator
import com.zendevia.logger.LogAppender
import com.zendevia.logger.LogFilter
import com.zendevia.logger.LogLevel
import com.zendevia.logger.LogTarget
import com.zendevia.network.http.HttpClient
import com.zendevia.remotelogger.Severity
import com.zendevia.remotelogger.internal.log.LogWriter
import com.zendevia.tracking.filter.TrackingFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends the entries logged for [LogTarget.REMOTE] at warning level and above to the pixel
 * service's log end point, when tracking allows it and a valid token can be had.
 */
internal class RemoteLogAppenderImpl(
    private val trackingFilter: TrackingFilter,
    private val logContext: LogContext,
    private val pixelBaseUrl: String,
    private val authenticator: Authenticator,
    private val httpClient: HttpClient,
    private val writer: LogWriter,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : LogAppender {

    override val filter: LogFilter = LogFilter { target, level, _, _ ->
        target == LogTarget.REMOTE && level >= LogLevel.WARN
    }

    override fun appendLog(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        if (!trackingFilter.isAllowed(essential = false)) return
        // Any level other than ERROR, such as WARN, is reported as WARNING.
        val severity = if (level == LogLevel.ERROR) Severity.ERROR else Severity.WARNING
        val body = writer.write(logContext, severity, tag, message, throwable)
        scope.launch {
            // trimEnd strips every trailing slash before one is added, so a base ending in "/" or
            // in none both give a single slash before "logs".
            postWithToken(authenticator, httpClient, pixelBaseUrl.trimEnd('/') + "/" + LOG_PATH, body)
        }
    }

    private companion object {
        const val LOG_PATH = "logs"
    }
}
