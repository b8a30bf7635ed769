package com.torbedex.bridge.models

/**
 * Key names must stay identical to FWAdConfigurationSerializer's to round-trip.
 */
object FWAdConfigurationDeserializer {
    private const val VAST_ATTRIBUTES_KEY = "vastAttributes"
    private const val NAME_KEY = "name"
    private const val VALUE_KEY = "value"
    private const val REQUIRES_ADS_KEY = "requiresAds"
    private const val ADS_FETCH_TIMEOUT_KEY = "adsFetchTimeout"
}
