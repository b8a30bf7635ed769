/*
 * Builds a remote log's JSON body by copying the LogContext fields into a new ordered map, then
 * adding severity, tag, message and, only when a throwable is given, its stack trace.
 */
package com.zendevia.remotelogger.internal.log

import com.google.gson.Gson
import com.zendevia.remotelogger.Severity
import com.zendevia.remotelogger.internal.LogContext

/**
 * Writes one log entry as the JSON body of a remote log.
 */
internal class LogWriter {

    private val gson = Gson()

    fun write(logContext: LogContext, severity: Severity, tag: String, message: String, throwable: Throwable?): String {
        val body = LinkedHashMap(logContext.fields())
        // Sent in lower case, for example ERROR as "error".
        body["severity"] = severity.name.lowercase()
        body["tag"] = tag
        body["message"] = message
        throwable?.let { body["stack_trace"] = it.stackTraceToString() }
        return gson.toJson(body)
    }
}
