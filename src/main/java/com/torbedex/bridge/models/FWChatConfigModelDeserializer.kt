package com.torbedex.bridge.models

import org.json.JSONObject

/**
 * These key strings are the exact JSON field names for chat config.
 */
object FWChatConfigModelDeserializer {
    private const val TEXT_SHADOW_KEY = "textShadow"
    private const val TEXT_COLOR_KEY = "textColor"

    @JvmStatic
    fun deserialize(json: JSONObject?): FWVideoPlayerConfigModel.FWChatStyleModel? {
        json ?: return null
        val shadow = json.optJSONObject(TEXT_SHADOW_KEY)?.let {
            fun number(key: String) = if (it.isNull(key)) null else it.optDouble(key)
            FWVideoPlayerConfigModel.FWTextShadowModel(
                opacity = number("opacity"),
                color = if (it.isNull("color")) null else it.optString("color"),
                offsetX = number("offsetX"),
                offsetY = number("offsetY"),
                radius = number("radius"),
            )
        }
        return FWVideoPlayerConfigModel.FWChatStyleModel(
            textColor = if (json.isNull(TEXT_COLOR_KEY)) null else json.optString(TEXT_COLOR_KEY),
            textShadow = shadow,
        )
    }
}
