/*
 * Reads Dart's product JSON into FWVideoShoppingProduct and its nested units, prices and options.
 * Each key matches the model's property name. Arrays go through objects(), and both prices of a
 * unit share one builder.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.FWVideoShoppingProduct.FWVideoProductOption
import com.torbedex.bridge.models.FWVideoShoppingProduct.FWVideoProductPrice
import com.torbedex.bridge.models.FWVideoShoppingProduct.FWVideoProductUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the product Dart hydrates from its JSON; missing keys stay null.
 */
object FWVideoShoppingProductDeserializer {

    @JvmStatic
    fun deserialize(json: JSONObject?): FWVideoShoppingProduct? {
        // Null JSON gives no product at all.
        json ?: return null
        // "units":[{"unitId":"u1"},7] yields one unit u1 with all its other fields null; the 7 is
        // skipped.
        return FWVideoShoppingProduct(
            productId = json.string("productId"),
            name = json.string("name"),
            description = json.string("description"),
            subtitle = json.string("subtitle"),
            currency = json.string("currency"),
            mainProductImage = json.string("mainProductImage"),
            isDisabled = json.boolean("isDisabled"),
            isAvailable = json.boolean("isAvailable"),
            hidePrice = json.boolean("hidePrice"),
            hidden = json.boolean("hidden"),
            hidePrimaryCTA = json.boolean("hidePrimaryCTA"),
            customCTATitle = json.string("customCTATitle"),
            customCTATitleTranslation = json.string("customCTATitleTranslation"),
            customCTAUrl = json.string("customCTAUrl"),
            customCTATarget = json.string("customCTATarget"),
            units = json.optJSONArray("units")?.objects()?.map { unit ->
                FWVideoProductUnit(
                    unitId = unit.string("unitId"),
                    name = unit.string("name"),
                    price = price(unit.optJSONObject("price")),
                    originalPrice = price(unit.optJSONObject("originalPrice")),
                    url = unit.string("url"),
                    imageUrl = unit.string("imageUrl"),
                    isAvailable = unit.boolean("isAvailable"),
                    options = unit.optJSONArray("options")?.objects()
                        ?.map { FWVideoProductOption(it.string("name"), it.string("value")) },
                )
            },
        )
    }

    /**
     * Builds price and originalPrice alike; null input gives null.
     */
    private fun price(json: JSONObject?) = json?.let {
        FWVideoProductPrice(it.double("amount"), it.string("currencyCode"))
    }

    /**
     * Entries that are not JSON objects, null included, are dropped, so the list can be shorter
     * than the array.
     */
    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }
}
