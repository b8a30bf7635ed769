/*
 * Serializable retry diagnostics for a universal link click.
 */
package com.moengage.campaigns.core.internal.model.ulink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * The short JSON keys r_c and r_r hold the retry count and a JSON array of retry reasons.
 */
@Serializable
data class UniversalLinkClickDebugMetaData(
    @SerialName("r_c")
    val retryCount: Int,
    @SerialName("r_r")
    val retryReason: JsonArray
)
