/*
 * Holds commerce tracking settings read through Gson; each property takes its value from the
 * snake_case JSON key in its annotation, not from its Kotlin name.
 */
package com.zendevia.environmentsettings

import com.google.gson.annotations.SerializedName

/**
 * Both expiration values are whole hours held as Int.
 */
data class CommerceTrackingConfig(
    @SerializedName("engagement_tracking_allow_list")
    val engagementTrackingAllowList: List<String>,
    @SerializedName("engagement_tracking_block_list")
    val engagementTrackingBlockList: List<String>,
    @SerializedName("engagement_tracking_expiration_hours")
    val engagementTrackingExpirationHours: Int,
    @SerializedName("traffic_source_tracking_expiration_hours")
    val trafficSourceTrackingExpirationHours: Int,
    @SerializedName("traffic_source_tracking_keys")
    val trafficSourceTrackingKeys: List<String>,
)
