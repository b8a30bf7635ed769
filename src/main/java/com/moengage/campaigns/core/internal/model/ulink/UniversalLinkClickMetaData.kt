/*
 * Serializable metadata that carries a universal link click's request id.
 */
package com.moengage.campaigns.core.internal.model.ulink

import kotlinx.serialization.Serializable

/**
 * With no SerialName, the JSON key is requestId as written.
 */
@Serializable
data class UniversalLinkClickMetaData(
    val requestId: String
)
