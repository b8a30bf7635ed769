package com.zendevia.datatracking.commerce.trafficsource

import com.google.gson.annotations.SerializedName

/**
 * Represents a traffic source with a key, value, and an expiration timestamp.
 */
data class TrafficSource(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
    @SerializedName("expirationTimestamp") val expirationTimestamp: Long,
)
