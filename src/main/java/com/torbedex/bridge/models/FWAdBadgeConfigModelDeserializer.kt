/*
 * Reads the ad badge configuration from JSON, matching the text type by rawValue and handing the
 * nested font object to FWFontInfoModelDeserializer.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWBadgeTextType
import org.json.JSONObject

object FWAdBadgeConfigModelDeserializer {
    private const val BADGE_TEXT_TYPE_KEY = "badgeTextType"
    private const val BACKGROUND_COLOR_KEY = "backgroundColor"
    private const val TEXT_COLOR_KEY = "textColor"
    private const val FONT_INFO_KEY = "androidFontInfo"

    /** The ad badge Dart configures; missing keys stay null, an unknown text type too. */
    @JvmStatic
    fun deserialize(json: JSONObject?): FWAdBadgeConfigModel? {
        json ?: return null
        // The first FWBadgeTextType whose rawValue equals the string wins; for example "x" with no
        // such constant gives null.
        val badgeTextType = json.optString(BADGE_TEXT_TYPE_KEY).let { name ->
            FWBadgeTextType.values().firstOrNull { it.rawValue == name }
        }
        return FWAdBadgeConfigModel(
            badgeTextType = badgeTextType,
            backgroundColor = if (json.has(BACKGROUND_COLOR_KEY)) json.optString(BACKGROUND_COLOR_KEY) else null,
            textColor = if (json.has(TEXT_COLOR_KEY)) json.optString(TEXT_COLOR_KEY) else null,
            fontInfo = FWFontInfoModelDeserializer.deserialize(json.optJSONObject(FONT_INFO_KEY)),
        )
    }
}
