/*
 * Holds a universal link click with its campaign info, click time and metadata.
 */
package com.moengage.campaigns.core.internal.model.ulink

/**
 * A plain data class without serialization, unlike the metadata types it holds.
 */
data class UniversalLinkClickMeta(
    val id: Int,
    val campaignInfo: String,
    val clickTimestamp: Long,
    val debugMeta: UniversalLinkClickDebugMetaData?,
    val metaData: UniversalLinkClickMetaData,
)
