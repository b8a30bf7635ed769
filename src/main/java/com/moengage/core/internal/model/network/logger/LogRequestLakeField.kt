/*
 * Holds a log message with optional object data and a trace; both default to null, and trace is
 * serialized under its own property name.
 */
package com.moengage.core.internal.model.network.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class LogRequestLakeField(
    @SerialName("msg") val message: String,
    @SerialName("object_data") val logData: List<Map<String, JsonElement>>? = null,
    val trace: String? = null
)
