/*
 * Builds a LogRequestPayload from stored remote logs. Each RemoteLog becomes one LogRequestField
 * that carries its log type, its time and lake fields holding the message, structured log data and
 * an error trace. The caller's JsonObjectBuilder becomes the query params, after the session id is
 * put into it.
 */
package com.moengage.core.internal.repository.utils

import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.network.logger.LogRequestField
import com.moengage.core.internal.model.network.logger.LogRequestLakeField
import com.moengage.core.internal.model.network.logger.LogRequestPayload
import com.moengage.core.internal.utils.JsonObjectBuilder

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal object NetworkPayloadBuilder {
    internal fun buildLogRequestPayload(
        remoteLogs: List<RemoteLog>,
        sessionId: String?,
        appStatusObjectBuilder: JsonObjectBuilder
    ): LogRequestPayload {
        // The output list has one field per RemoteLog, in the same order.
        val data = remoteLogs.map {
            val logData = it.remoteMessage.logData
            // A null or blank error string leaves trace as null.
            val lakeMessage = LogRequestLakeField(
                message = it.remoteMessage.message,
                logData = if (logData.isNotEmpty()) {
                    // Each log data entry becomes its own one-key map in the list. Empty log data
                    // gives null rather than an empty list.
                    logData.map { data ->
                        // Values shaped like JSON objects or arrays are embedded as JSON, anything else as a string.
                        val element: JsonElement = try {
                            // Only the first and last characters are checked. For example, {"a":1}
                            // is decoded as an object, while {a is kept as a plain string.
                            if (data.value.startsWith("{") && data.value.endsWith("}")) {
                                Json.decodeFromString(JsonElement.serializer(), data.value)
                            } else if (data.value.startsWith("[") && data.value.endsWith("]")) {
                                Json.decodeFromString(JsonElement.serializer(), data.value)
                            } else {
                                JsonPrimitive(data.value)
                            }
                        } catch (t: Throwable) {
                            // Text such as {not json} passes the brace check but fails to parse.
                            // It falls back to the raw string instead of failing the whole
                            // payload.
                            JsonPrimitive(data.value)
                        }
                        mapOf(data.key to element)
                    }
                } else {
                    null
                },
                trace = it.remoteMessage.errorString?.takeIf { error -> error.isNotBlank() }
            )
            LogRequestField(
                logType = it.logType,
                sentTime = it.time,
                lakeFields = lakeMessage
            )
        }
        // The session id is put into the builder before build(), so it reaches the query params. A
        // null session id leaves the builder unchanged.
        if (sessionId != null) {
            appStatusObjectBuilder.putString("session-id", sessionId)
        }
        val appStatusObject = appStatusObjectBuilder.build()
        return LogRequestPayload(
            logs = data,
            queryParams = appStatusObject
        )
    }
}
