package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable details of a view event: its action, attributes and tracked times.
 */
@Serializable
data class ViewInfo(
    @SerialName("EVENT_ACTION") val eventAction: String,
    @SerialName("EVENT_ATTRS") val eventAttributes: String? = null,
    @SerialName("EVENT_ATTRS_CUST") val eventCustomAttributes: String? = null,
    @SerialName("EVENT_G_TIME") val eventGTime: String,
    @SerialName("EVENT_L_TIME") val eventLTime: String,
    @SerialName("N_I_E") val nonInteractiveEvent: Int? = null,
    // Don't change the names of below variables
    @SerialName("IS_PORTFOLIO") val isPortfolioAttr: Boolean? = null
)
