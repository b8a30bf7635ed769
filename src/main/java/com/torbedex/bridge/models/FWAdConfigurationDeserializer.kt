/*
 * Reads an FWAdConfigurationModel from JSON, turning the vastAttributes array into name/value
 * models and reading the two scalars through the boolean and int helpers.
 */
package com.torbedex.bridge.models

import org.json.JSONObject

object FWAdConfigurationDeserializer {
    private const val VAST_ATTRIBUTES_KEY = "vastAttributes"
    private const val NAME_KEY = "name"
    private const val VALUE_KEY = "value"
    private const val REQUIRES_ADS_KEY = "requiresAds"
    private const val ADS_FETCH_TIMEOUT_KEY = "adsFetchTimeout"

    @JvmStatic
    fun deserialize(json: JSONObject?): FWAdConfigurationModel? {
        json ?: return null
        // An absent or non-array vastAttributes gives null, while an empty array gives an empty
        // list; entries that are not objects are dropped, so [{"name":"a","value":"1"}, 5] yields
        // one attribute.
        val attributes = json.optJSONArray(VAST_ATTRIBUTES_KEY)?.let { array ->
            (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map {
                FWAdConfigurationModel.FWVastAttributeModel(
                    name = it.string(NAME_KEY),
                    value = it.string(VALUE_KEY),
                )
            }
        }
        return FWAdConfigurationModel(
            vastAttributes = attributes,
            requiresAds = json.boolean(REQUIRES_ADS_KEY),
            adsFetchTimeout = json.int(ADS_FETCH_TIMEOUT_KEY),
        )
    }
}
