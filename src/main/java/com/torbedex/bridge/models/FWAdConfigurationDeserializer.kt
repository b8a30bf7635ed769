package com.torbedex.bridge.models

import org.json.JSONObject

/**
 * Key names must stay identical to FWAdConfigurationSerializer's to round-trip.
 */
object FWAdConfigurationDeserializer {
    private const val VAST_ATTRIBUTES_KEY = "vastAttributes"
    private const val NAME_KEY = "name"
    private const val VALUE_KEY = "value"
    private const val REQUIRES_ADS_KEY = "requiresAds"
    private const val ADS_FETCH_TIMEOUT_KEY = "adsFetchTimeout"

    @JvmStatic
    fun deserialize(json: JSONObject?): FWAdConfigurationModel? {
        json ?: return null
        val attributes = json.optJSONArray(VAST_ATTRIBUTES_KEY)?.let { array ->
            (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map {
                FWAdConfigurationModel.FWVastAttributeModel(
                    name = if (it.isNull(NAME_KEY)) null else it.optString(NAME_KEY),
                    value = if (it.isNull(VALUE_KEY)) null else it.optString(VALUE_KEY),
                )
            }
        }
        return FWAdConfigurationModel(
            vastAttributes = attributes,
            requiresAds = if (json.isNull(REQUIRES_ADS_KEY)) null else json.optBoolean(REQUIRES_ADS_KEY),
            adsFetchTimeout = if (json.isNull(ADS_FETCH_TIMEOUT_KEY)) null else json.optInt(ADS_FETCH_TIMEOUT_KEY),
        )
    }
}
