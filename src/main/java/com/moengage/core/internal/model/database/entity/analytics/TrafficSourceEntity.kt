/*
 * Holds one traffic source's attribution values as a serializable record, with @SerialName fixing
 * the stored keys for the campaign and URL fields.
 */
package com.moengage.core.internal.model.database.entity.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default of null or an empty map, so a stored record missing any key still
 * decodes; UserSessionEntity keeps a list of these under source_array.
 */
@Serializable
data class TrafficSourceEntity(
    val source: String? = null,
    val medium: String? = null,
    @SerialName("campaign_name")
    val campaignName: String? = null,
    @SerialName("campaign_id")
    val campaignId: String? = null,
    @SerialName("source_url")
    val sourceUrl: String? = null,
    val content: String? = null,
    val term: String? = null,
    val extras: Map<String, String> = emptyMap()
)
