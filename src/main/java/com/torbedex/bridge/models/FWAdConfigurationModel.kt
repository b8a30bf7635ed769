/*
 * Holds ad settings: optional VAST name/value attributes, whether ads are required and the ads
 * fetch timeout.
 */
package com.torbedex.bridge.models

data class FWAdConfigurationModel(
    val vastAttributes: List<FWVastAttributeModel>? = null,
    val requiresAds: Boolean? = null,
    val adsFetchTimeout: Int? = null
) {
    data class FWVastAttributeModel(
        val name: String? = null,
        val value: String? = null
    )
}
