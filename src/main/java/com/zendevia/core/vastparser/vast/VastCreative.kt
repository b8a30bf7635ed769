/*
 * Holds a creative's identifiers, sequence number and linears; any constructor argument left out
 * defaults to an empty string, zero or empty list.
 */
package com.zendevia.core.vastparser.vast

data class VastCreative(
    val id: String = "",
    val adId: String = "",
    val sequence: Int = 0,
    val universalAdId: String = "",
    val universalAdIdRegistry: String = "",
    val linears: List<VastLinear> = emptyList()
)
