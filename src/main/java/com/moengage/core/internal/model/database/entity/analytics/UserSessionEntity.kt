package com.moengage.core.internal.model.database.entity.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parameter or Class Name changes can break feature compatibility because we will using serialization to
 * save and read data.
 */
@Serializable
data class UserSessionEntity(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("start_time")
    val startTime: String,
    @SerialName("source_array")
    val source: List<TrafficSourceEntity> = emptyList(),
    @SerialName("last_interaction_time")
    val lastInteractionTime: Long
)
