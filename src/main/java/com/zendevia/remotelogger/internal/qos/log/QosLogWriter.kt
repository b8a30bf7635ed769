package com.zendevia.remotelogger.internal.qos.log

import com.google.gson.Gson
import com.zendevia.remotelogger.internal.LogContext
import com.zendevia.remotelogger.qos.QosLog

/**
 * Writes one QoS measurement as the JSON body of a QoS report: the common fields and the log's
 * own (the Gson form of the data class) under `data`.
 */
internal class QosLogWriter {

    private val gson = Gson()

    fun write(logContext: LogContext, qosLog: QosLog): String {
        val body = LinkedHashMap(logContext.fields())
        body["event"] = qosLog.eventName
        body["severity"] = qosLog.severity.name.lowercase()
        body["data"] = gson.toJsonTree(qosLog)
        return gson.toJson(body)
    }
}
