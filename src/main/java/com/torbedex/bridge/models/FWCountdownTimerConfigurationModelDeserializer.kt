/*
 * Reads the countdown timer configuration from JSON through the boolean helper and an enum lookup.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWAppearanceMode
import org.json.JSONObject

object FWCountdownTimerConfigurationModelDeserializer {
    private const val IS_HIDDEN_KEY = "isHidden"
    private const val APPEARANCE_KEY = "appearance"

    @JvmStatic
    fun deserialize(json: JSONObject?): FWCountdownTimerConfigurationModel? {
        json ?: return null
        return FWCountdownTimerConfigurationModel(
            isHidden = json.boolean(IS_HIDDEN_KEY),
            appearance = json.optString(APPEARANCE_KEY).let { name -> FWAppearanceMode.values().firstOrNull { it.rawValue == name } },
        )
    }
}
