package com.moengage.campaigns.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param contentDescription The text for the view's content description, serialized as `text`.
 *
 */
@Serializable
data class AccessibilityData(
    @SerialName("text")
    val contentDescription: String?
)
